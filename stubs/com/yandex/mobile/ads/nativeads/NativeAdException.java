package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the Yandex Mobile Ads SDK's NativeAdException (an ad service, not rebuilt): the ad
 * could not be bound to the given views.
 */
public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
