package com.yandex.ads.ctv;

import yads.jz2;

/**
 * Callbacks from a tile ad: click, shown, dismissed, and failure to show.
 */
public interface CoreCtvTileAdEventListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToShow(jz2 error);

    void onAdShown();
}
