package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Yandex Mobile Ads SDK's NativeAdView (an ad service, not rebuilt): the
 * FrameLayout that holds an ad's views. It records no impressions or clicks.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
