package com.yandex.mobile.ads.nativeads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.Map;

/**
 * Stand-in for the Yandex Mobile Ads SDK's assets of a native ad (an ad service, not rebuilt):
 * the values the plugin stand-in is given, under the keys title, body, age, callToAction, domain,
 * price, sponsored, warning, rating (a number), and icon, favicon and media (colour strings that
 * become plain colour images). A missing key is a missing asset.
 */
public class NativeAdAssets {
    private final Map<String, ?> values;

    NativeAdAssets(Map<String, ?> values) {
        this.values = values;
    }

    String text(String key) {
        return (String) values.get(key);
    }

    Float rating() {
        Number rating = (Number) values.get("rating");
        return rating == null ? null : rating.floatValue();
    }

    NativeAdImage image(String key) {
        Object color = values.get(key);
        return color == null ? null : new NativeAdImage(new ColorDrawable(Color.parseColor(color.toString())));
    }

    public NativeAdImage getIcon() {
        return image("icon");
    }
}
