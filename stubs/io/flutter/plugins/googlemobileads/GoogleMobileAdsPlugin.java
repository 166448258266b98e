package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Google Mobile Ads Flutter plugin (an ad service, not rebuilt). It keeps the
 * native ad factories registered for each engine and, when an ad has loaded, hands the ad and the
 * options map from Dart to the factory registered under the id that the Dart ad names.
 */
public final class GoogleMobileAdsPlugin {
    private static final Map<FlutterEngine, Map<String, NativeAdFactory>> FACTORIES = new WeakHashMap<>();

    private GoogleMobileAdsPlugin() {
    }

    /** The factory that builds the native view of a loaded ad. */
    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    public static void registerNativeAdFactory(FlutterEngine engine, String factoryId, NativeAdFactory factory) {
        FACTORIES.computeIfAbsent(engine, e -> new HashMap<>()).put(factoryId, factory);
    }

    public static NativeAdFactory getNativeAdFactory(FlutterEngine engine, String factoryId) {
        return FACTORIES.getOrDefault(engine, Map.of()).get(factoryId);
    }

    /** What the plugin does once the SDK has loaded the ad described by adData. */
    public static NativeAdView createNativeAd(FlutterEngine engine, String factoryId,
                                              Map<String, ?> adData, Map<String, Object> customOptions) {
        NativeAdFactory factory = getNativeAdFactory(engine, factoryId);
        if (factory == null) {
            throw new IllegalStateException("No native ad factory registered under " + factoryId);
        }
        return factory.createNativeAd(new NativeAd(adData), customOptions);
    }
}
