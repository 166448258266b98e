/*
 * Builds Yandex native ad views for the factory interface from m3.NativeAdFactoryProvider.
 * createNativeAd picks a layout from the "adType" entry of the options map, then applies optional
 * sizes from the same map. It colours the texts white and sets the call-to-action background, and
 * last hands the ad and view to bindNative, which binds the ad's assets and makes the view
 * visible. toPx turns dp values into pixels with the system display metrics.
 */
package co.pellevo.minecraft.addonsmaker;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import java.util.Map;

import m3.NativeAdFactoryProvider;

public class MyYandexNativeAdFactory implements NativeAdFactoryProvider.Factory {

    private final LayoutInflater layoutInflater;

    public MyYandexNativeAdFactory(@NonNull final LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    /**
     * Every layout inflated below must hold these ids. A NativeAdException is only logged, so on
     * failure the view keeps the visibility its layout gave it and is still returned.
     */
    private void bindNative(@NonNull NativeAd nativeAd, @NonNull NativeAdView nativeAdView) {
        final NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(nativeAdView)
                .setAgeView(nativeAdView.<TextView>findViewById(R.id.ad_age))
                .setBodyView(nativeAdView.<TextView>findViewById(R.id.ad_body))
                .setCallToActionView(nativeAdView.<TextView>findViewById(R.id.ad_call_to_action))
                .setDomainView(nativeAdView.<TextView>findViewById(R.id.ad_domain))
                .setFaviconView(nativeAdView.<ImageView>findViewById(R.id.ad_favicon))
                .setFeedbackView(nativeAdView.<ImageView>findViewById(R.id.ad_feedback))
                .setIconView(nativeAdView.<ImageView>findViewById(R.id.ad_app_icon))
                .setMediaView(nativeAdView.<MediaView>findViewById(R.id.ad_media))
                .setPriceView(nativeAdView.<TextView>findViewById(R.id.ad_price))
                .setRatingView(nativeAdView.findViewById(R.id.ad_stars))
                .setSponsoredView(nativeAdView.<TextView>findViewById(R.id.ad_advertiser))
                .setTitleView(nativeAdView.<TextView>findViewById(R.id.ad_headline))
                .setWarningView(nativeAdView.<TextView>findViewById(R.id.ad_warning));
        final NativeAdViewBinder binder = builder.build();
        try {
            nativeAd.bindNativeAd(binder);
            nativeAdView.setVisibility(View.VISIBLE);
        } catch (NativeAdException e) {
            Log.e("ERROR NATIVE", e.getMessage());
        }
    }

    @Override
    public NativeAdView createNativeAd(@NonNull NativeAd nativeAd, @NonNull Map<String, ?> customOptions) {
        Log.e("YandexNativeAd", "createNativeAd: "+ customOptions.toString());
        // The map must hold a String under "adType". A null value makes the switch throw
        // NullPointerException, and a non-String value throws ClassCastException.
        String adType = (String) customOptions.get("adType");
        NativeAdView nativeAdView = null;
        switch(adType) {
            case "YandexAdTypeShowCase":
                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.yandex_native_ad_layout_show_case, null);
                break;
            case "YandexAdTypeFull":
                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.yandex_native_ad_layout_full, null);
                break;
            case "YandexAdTypeAddon":
                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.yandex_native_ad_layout_addon, null);
                break;
            case "YandexAdTypeItem":
                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.yandex_native_ad_layout_item, null);
                break;
            case "YandexAdTypeDetail":
                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.yandex_native_ad_layout_detail, null);
                break;
            case "YandexAdTypeEdit":
                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.yandex_native_ad_layout_item_list, null);
                break;
            // Any unrecognised adType falls back to the generic layout.
            default:
                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.yandex_native_ad, null);
                break;
        }

        // Each size option may be absent and is then skipped. When present, adIconHeight must be
        // an Integer and the other sizes Doubles, or the cast throws ClassCastException. Heights
        // are in dp and go through toPx; font sizes go to setTextSize, which reads them as sp.
        Integer adIconHeight = (Integer) customOptions.get("adIconHeight");
        Double adNameFontSize = (Double) customOptions.get("adNameFontSize");
        Double adBodyLayoutHeight = (Double) customOptions.get("adBodyLayoutHeight");
        Double adBodyFontSize = (Double) customOptions.get("adBodyFontSize");
        Double adCallToActionFontSize = (Double) customOptions.get("adCallToActionFontSize");
        String adCallToActionColor = (String) customOptions.get("adCallToActionColor");

        // All six lookups must succeed in the chosen layout, and ad_call_to_action must be a
        // Button there, since these views are used without null checks.
        TextView adHeadlineView = nativeAdView.findViewById(R.id.ad_headline);
        MediaView adMediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView adIcon = nativeAdView.findViewById(R.id.ad_app_icon);
        TextView adSponsoredView = nativeAdView.findViewById(R.id.ad_advertiser);
        TextView adBody = nativeAdView.findViewById(R.id.ad_body);
        Button adCallToAction = nativeAdView.findViewById(R.id.ad_call_to_action);
        if (adNameFontSize != null) adHeadlineView.setTextSize(adNameFontSize.floatValue());
        if (adBodyFontSize != null) adBody.setTextSize(adBodyFontSize.floatValue());
        // The height is changed on the existing layout params. For example, 40.0 dp on a screen of
        // density 2.0 gives 80 px.
        if (adBodyLayoutHeight != null) adBody.getLayoutParams().height = toPx(adBodyLayoutHeight);
        if (adCallToActionFontSize != null) adCallToAction.setTextSize(adCallToActionFontSize.floatValue());
        // When an icon size is given but the ad has no icon, the icon is hidden and its width
        // zeroed. Otherwise it is made square at that size.
        if (adIconHeight != null) {
            if (nativeAd.getAdAssets().getIcon() == null) {
                adIcon.setVisibility(View.GONE);
                adIcon.getLayoutParams().width = 0;
            } else {
                adIcon.getLayoutParams().width = toPx(adIconHeight);
                adIcon.getLayoutParams().height = toPx(adIconHeight);
            }
        }

        adHeadlineView.setTextColor(Color.WHITE);
        adBody.setTextColor(Color.WHITE);
        adSponsoredView.setTextColor(Color.WHITE);
        adCallToAction.setTextColor(Color.WHITE);
        // adCallToActionColor is required and must be a colour string such as "#RRGGBB". An
        // unknown colour makes parseColor throw IllegalArgumentException.
        adCallToAction.setBackgroundColor(Color.parseColor(adCallToActionColor));

        // Связка данных объявления с представлением.
        if (nativeAd != null) bindNative(nativeAd, nativeAdView);
        return nativeAdView;
    }

    /**
     * The pixel value is truncated by the int cast. For example, 10 dp at density 2.75 gives 27.5,
     * which becomes 27. The system metrics are used rather than those of an activity.
     */
    public static int toPx(Number dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.floatValue(), Resources.getSystem().getDisplayMetrics());
    }
}
