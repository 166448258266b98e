package com.yandex.mobile.ads.nativeads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Yandex Mobile Ads SDK's image asset (an ad service, not rebuilt).
 */
public class NativeAdImage {
    final Drawable drawable;

    NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
