package com.yandex.ads.ctv;

/**
 * Tile ad contract that exposes a setter for its event listener.
 */
public interface CoreCtvTileAd {
    void setAdEventListener(CoreCtvTileAdEventListener coreCtvTileAdEventListener);
}
