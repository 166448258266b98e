package com.yandex.ads.ctv;

/**
 * Main ad contract that exposes a setter for its event listener.
 */
public interface CoreCtvMainAd {
    void setAdEventListener(CoreCtvMainAdEventListener coreCtvMainAdEventListener);
}
