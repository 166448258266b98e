package k7;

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
public final class I_2 {
    private static final Map<FlutterEngine, Map<String, c_2>> FACTORIES = new WeakHashMap<>();

    private I_2() {
    }

    /** The factory that builds the native view of a loaded ad. */
    public interface c_2 {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }

    public static void registerNativeAdFactory(FlutterEngine engine, String factoryId, c_2 factory) {
        FACTORIES.computeIfAbsent(engine, e -> new HashMap<>()).put(factoryId, factory);
    }

    public static c_2 getNativeAdFactory(FlutterEngine engine, String factoryId) {
        return FACTORIES.getOrDefault(engine, Map.of()).get(factoryId);
    }

    /** What the plugin does once the SDK has loaded the ad described by adData. */
    public static NativeAdView createNativeAd(FlutterEngine engine, String factoryId,
                                              Map<String, ?> adData, Map<String, Object> customOptions) {
        c_2 factory = getNativeAdFactory(engine, factoryId);
        if (factory == null) {
            throw new IllegalStateException("No native ad factory registered under " + factoryId);
        }
        return factory.createNativeAd(new NativeAd(adData), customOptions);
    }
}
