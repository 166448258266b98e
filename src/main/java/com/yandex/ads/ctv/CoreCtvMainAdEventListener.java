package com.yandex.ads.ctv;

import yads.jz2;

/**
 * Callbacks from a main ad: click, shown, dismissed, and failure to show.
 */
public interface CoreCtvMainAdEventListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdFailedToShow(jz2 error);

    void onAdShown();
}
