package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Yandex Mobile Ads SDK's MediaView (an ad service, not rebuilt): a FrameLayout
 * that binding fills with the ad's media image. It plays no video.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
