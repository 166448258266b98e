package co.pellevo.minecraft.addonsmaker;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;
import m3.NativeAdFactoryProvider;

/**
 * The Flutter activity of the app. Its only native work is registering the two native ad factories
 * with their ad plugins, under the ids the Dart side asks for.
 */
public class MainActivity extends FlutterActivity {
    public static final String ADMOB_FACTORY_ID = "adFactoryAddon";
    public static final String YANDEX_FACTORY_ID = "yandexAdFactory";

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        GoogleMobileAdsPlugin.registerNativeAdFactory(flutterEngine, ADMOB_FACTORY_ID,
                new NativeAdFactoryAddon(getLayoutInflater(), getAssets()));
        NativeAdFactoryProvider.registerNativeAdFactory(flutterEngine, YANDEX_FACTORY_ID,
                new MyYandexNativeAdFactory(getLayoutInflater()));
    }
}
