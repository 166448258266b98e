/*
 * Receives the result of a tile ad load, either the loaded ad or an error.
 */
package com.yandex.ads.ctv;

import yads.d4_2;

public interface CoreCtvAdLoadListener {
    void onAdFailedToLoad(d4_2 error);

    void onAdLoaded(CoreCtvInteractiveTileAd coreCtvInteractiveTileAd);
}
