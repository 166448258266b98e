/*
 * Checks that starting the app yields MyApplication and that MainActivity registers the AdMob
 * factory with the Google plugin and the Yandex factory with the provider, each under its public
 * id constant.
 */
package co.pellevo.minecraft.addonsmaker;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;
import m3.NativeAdFactoryProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startRegistersBothAdFactoriesWithTheirPlugins() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // setup() runs configureFlutterEngine, which is where both registrations happen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        assertTrue(GoogleMobileAdsPlugin.getNativeAdFactory(engine, MainActivity.ADMOB_FACTORY_ID) instanceof NativeAdFactoryAddon);
        assertTrue(NativeAdFactoryProvider.getNativeAdFactory(engine, MainActivity.YANDEX_FACTORY_ID)
                instanceof MyYandexNativeAdFactory);
    }
}
