package co.pellevo.minecraft.addonsmaker;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * All options of one AdMob native ad. Each text style is read by NativeAdsStyle.update from the
 * nested map under the style's own name. Defaults, kept where the options say nothing: media
 * shown, a transparent rating bar background, a 16sp black headline, 14sp dark grey body, 12sp
 * dark grey price, store and advertiser, a 14sp white call to action on blue, and an 11sp dark grey
 * ad label on a transparent background.
 */
class NativeAdsOption {

    Boolean showMediaContent = true;

    Integer ratingColor = Color.TRANSPARENT;

    NativeAdsStyle headlineTextStyle = new NativeAdsStyle(16f, Color.BLACK);
    NativeAdsStyle bodyTextStyle = new NativeAdsStyle(14f, Color.DKGRAY);
    NativeAdsStyle callToActionStyle = new NativeAdsStyle(14f, Color.WHITE, Color.parseColor("#1A73E8"), null);
    NativeAdsStyle priceTextStyle = new NativeAdsStyle(12f, Color.DKGRAY);
    NativeAdsStyle storeTextStyle = new NativeAdsStyle(12f, Color.DKGRAY);
    NativeAdsStyle advertiserTextStyle = new NativeAdsStyle(12f, Color.DKGRAY);
    NativeAdsStyle adLabelTextStyle = new NativeAdsStyle(11f, Color.DKGRAY, Color.TRANSPARENT, null);

    /**
     * Keys missing from args keep their current values. showMediaContent is "true" in any case or
     * false; colour strings that Color.parseColor cannot read throw.
     */
    public void update(HashMap<Object, Object> args) {
        if (args.get("showMediaContent") != null) {
            this.showMediaContent = Boolean.parseBoolean(args.get("showMediaContent").toString());
        }
        if (args.get("ratingColor") != null) {
            this.ratingColor = Color.parseColor(String.valueOf(args.get("ratingColor")));
        }
        updateStyle(headlineTextStyle, args.get("headlineTextStyle"));
        updateStyle(bodyTextStyle, args.get("bodyTextStyle"));
        updateStyle(callToActionStyle, args.get("callToActionStyle"));
        updateStyle(priceTextStyle, args.get("priceTextStyle"));
        updateStyle(storeTextStyle, args.get("storeTextStyle"));
        updateStyle(advertiserTextStyle, args.get("advertiserTextStyle"));
        updateStyle(adLabelTextStyle, args.get("adLabelTextStyle"));
    }

    private static void updateStyle(NativeAdsStyle style, Object values) {
        if (values instanceof Map) {
            style.update(new HashMap<Object, Object>((Map<?, ?>) values));
        }
    }
}
