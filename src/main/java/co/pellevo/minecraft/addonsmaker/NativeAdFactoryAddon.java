/*
 * Builds the Google Mobile Ads native ad view that the Flutter google_mobile_ads plugin asks for.
 * The "nativeAdType" custom option picks which layout to inflate. All the options also fill a
 * NativeAdsOption style holder. Each ad asset is then bound to its child view: the view is hidden
 * when the asset is null, and styled through setTextViewStyle or setButtonStyle otherwise. Media
 * content goes to the MediaView when the style asks for it; otherwise displayImageAd shows a
 * static image. Fonts come from the Flutter asset bundle through the AssetManager given at
 * construction, and the show-case and addon types get a final recolouring step.
 */
package co.pellevo.minecraft.addonsmaker;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

/**
 * The plugin calls createNativeAd once per loaded ad, and each call returns a new, unattached
 * view.
 */
class NativeAdFactoryAddon implements GoogleMobileAdsPlugin.NativeAdFactory {

    /**
     * Inflates every layout with a null parent, so the returned view has no layout params until
     * the plugin attaches it.
     */
    private final LayoutInflater layoutInflater;
    /**
     * Source of the .ttf files under flutter_assets/fonts that the two style helpers load.
     */
    private final AssetManager assetManager;

    public NativeAdFactoryAddon(LayoutInflater layoutInflater, AssetManager assetManager) {
        this.layoutInflater = layoutInflater;
        this.assetManager = assetManager;
    }


    @Override
    public NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions) {
        // A fresh style object is made for each ad, so options from one call never carry over to
        // the next.
        final NativeAdsOption style = new NativeAdsOption();
        // update receives a copy, so customOptions itself stays as the plugin passed it.
        HashMap args = new HashMap<>(customOptions);
        Log.e("Stylee",args.toString());
        style.update(args);

        final NativeAdView nativeAdView;
        // Stays empty when the key is absent, so none of the later matches checks succeed and only
        // the generic binding runs, with the icon hidden.
        String nativeAdType = "";

        // Without "nativeAdType" the default layout is used; an unrecognised value also falls
        // through to the same layout.
        if (!customOptions.containsKey("nativeAdType")) {
            nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_default_view, null);
        } else {
            nativeAdType = customOptions.get("nativeAdType").toString();
            switch (nativeAdType) {
                case "AdType.edit":
                    if (style.showMediaContent == true) {
                        if(nativeAd.getMediaContent() != null){
                            // Only video narrower than 1.5:1 gets the portrait layout. For
                            // example, 9:16 video gives about 0.56 and goes portrait, while 16:9
                            // video gives about 1.78 and uses the regular editor layout, as do all
                            // non-video ads.
                            if(nativeAd.getMediaContent().hasVideoContent() == true && nativeAd.getMediaContent().getAspectRatio() < 1.5 ){
                                Log.e("getAspectRatio",""+nativeAd.getMediaContent().getAspectRatio());
                                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_editor_view_portrail, null);
                            }else{
                                Log.e("getAspectRatio",""+nativeAd.getMediaContent().getAspectRatio());
                                nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_editor_view, null);
                            }
                        }else{
                            nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_editor_view, null);
                        }

                    } else {
                        nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_editor_view, null);
                    }
                    break;
                case "AdType.addon":
                    nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_addon_view, null);
                    break;
                case "AdType.full":
                    nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_full_view, null);
                    break;
                case "AdType.detail":
                    nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_detail_view, null);
                    break;
                case "AdType.item":
                    nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_item_view, null);
                    break;
                case "AdType.showCase":
                    nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_show_case_view, null);
                    break;
                case "AdType.itemList":
                    nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_item_list_view, null);
                    break;
                default:
                    nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.native_admob_default_view, null);
                    break;
            }
        }

        // Each layout may omit some of these ids, and findViewById then returns null; the null
        // checks on the registered views below skip any asset that has no view.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = nativeAdView.findViewById(R.id.ad_image);
        TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
        TextView advertiserView = nativeAdView.findViewById(R.id.ad_advertiser);
        TextView bodyView = nativeAdView.findViewById(R.id.ad_body);
        TextView priceView = nativeAdView.findViewById(R.id.ad_price);
        TextView storeView = nativeAdView.findViewById(R.id.ad_store);
        TextView attributionView = nativeAdView.findViewById(R.id.ad_attribution);
        RatingBar starRatingBar = nativeAdView.findViewById(R.id.ad_stars);
        Button callToActionButton = nativeAdView.findViewById(R.id.ad_call_to_action);

        //Setting Content
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setImageView(imageView);
        nativeAdView.setCallToActionView(callToActionButton);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(priceView);
        nativeAdView.setStarRatingView(starRatingBar);
        nativeAdView.setStoreView(storeView);
        nativeAdView.setAdvertiserView(advertiserView);
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setHeadlineView(headlineView);

        // Each asset below follows the same rule: skip when the layout lacks the view, hide it
        // when the ad lacks the asset, otherwise set the content and then apply its style.
        if (nativeAdView.getHeadlineView() != null) {
            if (nativeAd.getHeadline() == null) {
                nativeAdView.getHeadlineView().setVisibility(View.GONE);
            } else {
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                setTextViewStyle((TextView) nativeAdView.getHeadlineView(), style.headlineTextStyle);
            }
        }

        if (nativeAdView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.GONE);
            } else {

                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                setTextViewStyle((TextView) nativeAdView.getBodyView(), style.bodyTextStyle);
            }
        }

        if (nativeAdView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.GONE);
            } else {
                // The text is upper-cased, so "Install" becomes "INSTALL". Because setButtonStyle
                // runs afterwards, a false isVisible in callToActionStyle overrides this VISIBLE.
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction().toUpperCase());
                setButtonStyle((Button) nativeAdView.getCallToActionView(), style.callToActionStyle);
            }
        }

        NativeAd.Image icon = nativeAd.getIcon();

        if (nativeAdView.getIconView() != null) {
            // Only the full and detail types show the ad icon; every other type hides the icon
            // view even when the ad has one.
            if (nativeAdType.matches("AdType.full") ||
                    nativeAdType.matches("AdType.detail")
            ) {
                if (icon == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
            } else {
                nativeAdView.getIconView().setVisibility(View.GONE);
            }
        }

        /////IMAGE ADS METHOD
        if (style.showMediaContent == true) {
            // The media view is shown and bound with centre crop. If the ad has no media content,
            // displayImageAd reverses the visibility and shows a static image instead.
            mediaView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            nativeAdView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            if (nativeAd.getMediaContent() == null) {
                displayImageAd(nativeAd, mediaView, imageView);
            }
        } else {
            // With media disabled, even video ads are shown only as a still image.
            displayImageAd(nativeAd, mediaView, imageView);
        }

        if (nativeAdView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                // For the show-case type the price text is filled, but its visibility is left as
                // the layout declares it.
                if (!nativeAdType.matches("AdType.showCase")) {
                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                }
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                setTextViewStyle((TextView) nativeAdView.getPriceView(), style.priceTextStyle);
            }
        }

        if (nativeAdView.getStoreView() != null) {
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                setTextViewStyle((TextView) nativeAdView.getStoreView(), style.storeTextStyle);
            }
        }

        if (nativeAdView.getStarRatingView() != null) {
            // A missing rating still shows the bar, set to 4 stars. Both branches paint the bar
            // background with ratingColor.
            if (nativeAd.getStarRating() == null) {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(4f);
                nativeAdView.getStarRatingView().setBackgroundColor(style.ratingColor);
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);

            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setBackgroundColor(style.ratingColor);
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAdView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                setTextViewStyle((TextView) nativeAdView.getAdvertiserView(), style.advertiserTextStyle);
            }
        }

        // The attribution label is found by id but not registered with the NativeAdView. Its
        // background is set here, and setTextViewStyle applies adLabelStyle's backgroundColor
        // again when that is non-null.
        if (attributionView != null) {
            NativeAdsStyle adLabelStyle = style.adLabelTextStyle;

            attributionView.setBackgroundColor(adLabelStyle.backgroundColor);
            setTextViewStyle(attributionView, adLabelStyle);
        }

        // In show-case mode the media stretches to fill its frame. The frame takes the
        // call-to-action colour and the button background is cleared, so the frame colour shows
        // behind the button text.
        if (nativeAdType.matches("AdType.showCase")) {
            if (mediaView.getParent() instanceof View) {
                mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                ((View) nativeAdView.getMediaView().getParent()).setBackgroundColor(style.callToActionStyle.backgroundColor);
                nativeAdView.getCallToActionView().setBackgroundColor(Color.TRANSPARENT);
                nativeAdView.getCallToActionView().setBackground(null);
            }
        }


 // The addon type gets the same frame recolouring, but keeps the media scale type set earlier.
 if (nativeAdType.matches("AdType.addon")) {

                ((View) nativeAdView.getMediaView().getParent()).setBackgroundColor(style.callToActionStyle.backgroundColor);
                nativeAdView.getCallToActionView().setBackgroundColor(Color.TRANSPARENT);
                nativeAdView.getCallToActionView().setBackground(null);
        }

        return nativeAdView;

    }

    /**
     * Hides the media view and shows the image view. The image is the first listed image, then the
     * media's main image, then the icon; with none of these, the image view keeps whatever the
     * layout gave it.
     */
    public void displayImageAd(NativeAd nativeAd, MediaView mediaView, ImageView imageView) {
        mediaView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        if (!nativeAd.getImages().isEmpty() && nativeAd.getImages().get(0).getDrawable() != null) {

            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            return;
        }

        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().getMainImage() != null) {
            imageView.setImageDrawable(nativeAd.getMediaContent().getMainImage());
            return;
        }

        if (nativeAd.getIcon() != null) {
            imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

    }

    /**
     * Applies only the non-null fields, so null leaves the layout's value. fontSize is in sp; a
     * fontFamily of "Roboto" loads flutter_assets/fonts/Roboto.ttf; isVisible false gives
     * INVISIBLE, which keeps the button's space, not GONE.
     */
    public void setButtonStyle(Button button, NativeAdsStyle style) {

        if (style.fontSize != null) {
            button.setTextSize(style.fontSize);
        }
        if (style.color != null) {
            button.setTextColor(style.color);
        }
        if (style.backgroundColor != null) {
            button.setBackgroundColor(style.backgroundColor);
        }
        if (style.fontFamily != null) {
            button.setTypeface(Typeface.createFromAsset(assetManager,
                    "flutter_assets/fonts/" + style.fontFamily + ".ttf"));
        }
        if (style.isVisible != null) {
            button.setVisibility(style.isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Follows the same field-by-field rules as setButtonStyle, applied to a TextView.
     */
    public void setTextViewStyle(TextView textView, NativeAdsStyle style) {

        if (style.fontSize != null) {
            textView.setTextSize(style.fontSize);
        }
        if (style.color != null) {
            textView.setTextColor(style.color);
        }
        if (style.backgroundColor != null) {
            textView.setBackgroundColor(style.backgroundColor);
        }
        if (style.fontFamily != null) {
            textView.setTypeface(Typeface.createFromAsset(assetManager,
                    "flutter_assets/fonts/" + style.fontFamily + ".ttf"));
        }
        if (style.isVisible != null) {
            textView.setVisibility(style.isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }


}
