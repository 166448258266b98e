package com.yandex.ads.ctv;

import android.content.Context;

/**
 * Stores the Context given at construction. loadAd takes the request data, a horizontal and a
 * vertical card size, and the listener for the result.
 */
public final class CoreCtvAdLoader {
    private final Context context;

    public CoreCtvAdLoader(Context context) {
        this.context = context;
    }

    public final void loadAd(CtvAdRequestData adRequestData, CoreCtvFormatAdSize horizontalCardFormatAdSize, CoreCtvFormatAdSize verticalCardFormatAdSize, CoreCtvAdLoadListener listener) {
    }
}
