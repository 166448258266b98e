package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Google Mobile Ads SDK's media content of a native ad (an ad service, not
 * rebuilt): whether it is a video, its aspect ratio and its main image, as the ad was given.
 */
public class MediaContent {
    private final boolean hasVideoContent;
    private final float aspectRatio;
    private final Drawable mainImage;

    public MediaContent(boolean hasVideoContent, float aspectRatio, Drawable mainImage) {
        this.hasVideoContent = hasVideoContent;
        this.aspectRatio = aspectRatio;
        this.mainImage = mainImage;
    }

    public boolean hasVideoContent() {
        return hasVideoContent;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
