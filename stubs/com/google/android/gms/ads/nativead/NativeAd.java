package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a native ad loaded by the Google Mobile Ads SDK (an ad service, not rebuilt). Its
 * assets are the ones the plugin stand-in is given, under the getters' names ("headline",
 * "starRating", ...); an image is given as a colour string and becomes a plain colour drawable.
 * "images" is a list of colours, "mediaContent" a map of hasVideoContent, aspectRatio, mainImage.
 * A missing key is a missing asset.
 */
public class NativeAd {
    private final Map<String, ?> assets;
    private final List<Image> images = new ArrayList<>();
    private final MediaContent mediaContent;

    public NativeAd(Map<String, ?> assets) {
        this.assets = assets;
        List<?> imageColors = (List<?>) assets.get("images");
        if (imageColors != null) {
            for (Object color : imageColors) {
                images.add(new Image(drawable(color)));
            }
        }
        Map<?, ?> media = (Map<?, ?>) assets.get("mediaContent");
        mediaContent = media == null ? null : new MediaContent(Boolean.TRUE.equals(media.get("hasVideoContent")),
                ((Number) media.get("aspectRatio")).floatValue(), drawable(media.get("mainImage")));
    }

    private static Drawable drawable(Object color) {
        return color == null ? null : new ColorDrawable(Color.parseColor(color.toString()));
    }

    public String getHeadline() {
        return (String) assets.get("headline");
    }

    public String getBody() {
        return (String) assets.get("body");
    }

    public String getCallToAction() {
        return (String) assets.get("callToAction");
    }

    public String getAdvertiser() {
        return (String) assets.get("advertiser");
    }

    public String getPrice() {
        return (String) assets.get("price");
    }

    public String getStore() {
        return (String) assets.get("store");
    }

    public Double getStarRating() {
        Number rating = (Number) assets.get("starRating");
        return rating == null ? null : rating.doubleValue();
    }

    public Image getIcon() {
        Object icon = assets.get("icon");
        return icon == null ? null : new Image(drawable(icon));
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** One image asset of the ad. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
