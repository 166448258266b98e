package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

/**
 * Stand-in for a native ad loaded by the Yandex Mobile Ads SDK (an ad service, not rebuilt). Its
 * assets are the values the plugin stand-in is given (see NativeAdAssets); binding puts each of
 * them into the view bound for it.
 */
public class NativeAd {
    private final NativeAdAssets adAssets;

    public NativeAd(Map<String, ?> assets) {
        adAssets = new NativeAdAssets(assets);
    }

    public NativeAdAssets getAdAssets() {
        return adAssets;
    }

    /**
     * Shows each asset in its view and hides the views of missing assets. An asset with no view
     * bound for it can't be shown, so the ad is refused.
     */
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        NativeAdViewBinder.Builder views = binder.views;
        setText(views.titleView, "title");
        setText(views.bodyView, "body");
        setText(views.ageView, "age");
        setText(views.callToActionView, "callToAction");
        setText(views.domainView, "domain");
        setText(views.priceView, "price");
        setText(views.sponsoredView, "sponsored");
        setText(views.warningView, "warning");
        setImage(views.iconView, "icon");
        setImage(views.faviconView, "favicon");
        NativeAdImage media = adAssets.image("media");
        if (show(views.mediaView, media, "media") != null) {
            views.mediaView.setBackground(media.drawable);
        }
        Float rating = adAssets.rating();
        if (show(views.ratingView, rating, "rating") != null) {
            views.ratingView.setRating(rating);
        }
    }

    private void setText(TextView view, String key) throws NativeAdException {
        String text = adAssets.text(key);
        if (show(view, text, key) != null) {
            view.setText(text);
        }
    }

    private void setImage(ImageView view, String key) throws NativeAdException {
        NativeAdImage image = adAssets.image(key);
        if (show(view, image, key) != null) {
            view.setImageDrawable(image.drawable);
        }
    }

    /** Returns the view made visible for a present asset, or null (the view hidden) for a missing one. */
    private static <V extends View> V show(V view, Object asset, String key) throws NativeAdException {
        if (asset == null) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            return null;
        }
        if (view == null) {
            throw new NativeAdException("No view is bound for the ad's " + key);
        }
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
