/*
 * Builds Yandex native ad views through the factory MainActivity registered, feeding ad maps whose
 * images are colour strings and one fixed set of size and colour options, with only adType
 * changing. The view tag reveals which layout adType selected. The tests check bound texts,
 * rating, icon, text colours and the call-to-action background, dp and sp conversion at xhdpi, and
 * that an absent icon takes up no width.
 */
package co.pellevo.minecraft.addonsmaker;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import m3.NativeAdFactoryProvider;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MyYandexNativeAdFactoryTest {
    private FlutterEngine engine;

    @Before
    public void start() {
        // A fresh activity per test gives a new engine, with the factory registered on it.
        engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    }

    private NativeAdView build(Map<String, ?> ad, String adType) {
        Map<String, Object> options = new HashMap<>();
        options.put("adType", adType);
        // The icon height is an Integer while the other sizes are Doubles, matching how
        // AddonsMakerStart's reader and Flutter's codec type whole and fractional numbers.
        options.put("adIconHeight", 40);
        options.put("adNameFontSize", 16.0);
        options.put("adBodyLayoutHeight", 60.0);
        options.put("adBodyFontSize", 12.0);
        options.put("adCallToActionFontSize", 14.0);
        options.put("adCallToActionColor", "#4CAF50");
        return NativeAdFactoryProvider.createNativeAd(engine, MainActivity.YANDEX_FACTORY_ID, ad, options);
    }

    private static Map<String, Object> fullAd() {
        Map<String, Object> ad = new HashMap<>();
        ad.put("title", "Castle pack");
        ad.put("body", "Build a castle");
        ad.put("age", "6+");
        ad.put("callToAction", "Open");
        ad.put("domain", "example.org");
        ad.put("price", "Free");
        ad.put("sponsored", "Blocks Inc");
        ad.put("warning", "Read the terms");
        ad.put("rating", 4.5);
        // Image fields hold colour strings. The assertions read them back as ColorDrawable
        // colours, for example "#FF0000" as 0xFFFF0000.
        ad.put("icon", "#FF0000");
        ad.put("favicon", "#00FF00");
        ad.put("media", "#0000FF");
        return ad;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void twoAdTypesBuildBoundVisibleViews() {
        // Each pair maps an adType value to the layout name expected in the tag.
        String[][] layouts = {{"YandexAdTypeShowCase", "yandex_native_ad_layout_show_case"},
                {"YandexAdTypeFull", "yandex_native_ad_layout_full"}};
        for (String[] layout : layouts) {
            NativeAdView view = build(fullAd(), layout[0]);

            assertEquals(layout[1], view.getTag());
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals("Castle pack", text(view, R.id.ad_headline));
            assertEquals("Build a castle", text(view, R.id.ad_body));
            assertEquals("Blocks Inc", text(view, R.id.ad_advertiser));
            assertEquals("Open", text(view, R.id.ad_call_to_action));
            assertEquals("6+", text(view, R.id.ad_age));
            assertEquals(4.5f, ((RatingBar) view.findViewById(R.id.ad_stars)).getRating(), 0.01f);
            assertEquals(0xFFFF0000, ((ColorDrawable) ((ImageView) view.findViewById(R.id.ad_app_icon)).getDrawable()).getColor());
            for (int id : new int[]{R.id.ad_headline, R.id.ad_body, R.id.ad_advertiser, R.id.ad_call_to_action}) {
                // The options set no text colour, yet these four texts must be white.
                assertEquals(Color.WHITE, ((TextView) view.findViewById(id)).getCurrentTextColor());
            }
            // "#4CAF50" has no alpha, so it reads back as the opaque 0xFF4CAF50.
            assertEquals(0xFF4CAF50, ((ColorDrawable) view.findViewById(R.id.ad_call_to_action).getBackground()).getColor());
        }
    }

    @Test
    public void unknownAdTypeFallsBackToTheGenericLayoutAndEditUsesTheItemList() {
        // "YandexAdTypeBanner" is not a recognised type, so the generic layout is used, while Edit
        // shares the item-list layout.
        assertEquals("yandex_native_ad", build(fullAd(), "YandexAdTypeBanner").getTag());
        assertEquals("yandex_native_ad_layout_item_list", build(fullAd(), "YandexAdTypeEdit").getTag());
    }

    @Test
    public void sizesAreGivenInDpAndSpAtTheScreenDensity() {
        NativeAdView view = build(fullAd(), "YandexAdTypeItem");

        View icon = view.findViewById(R.id.ad_app_icon);
        // 40 dp at density 2 is 80 px, in both width and height.
        assertEquals(80, icon.getLayoutParams().width);
        assertEquals(80, icon.getLayoutParams().height);
        // The body height of 60 dp becomes 120 px. Below, the 16, 12 and 14 sp font sizes become
        // 32, 24 and 28 px.
        assertEquals(120, view.findViewById(R.id.ad_body).getLayoutParams().height);
        assertEquals(32f, ((TextView) view.findViewById(R.id.ad_headline)).getTextSize(), 0.01f);
        assertEquals(24f, ((TextView) view.findViewById(R.id.ad_body)).getTextSize(), 0.01f);
        assertEquals(28f, ((TextView) view.findViewById(R.id.ad_call_to_action)).getTextSize(), 0.01f);
    }

    @Test
    public void iconIsHiddenWithZeroWidthWhenTheAdHasNone() {
        Map<String, Object> ad = fullAd();
        ad.remove("icon");
        View icon = build(ad, "YandexAdTypeDetail").findViewById(R.id.ad_app_icon);

        assertEquals(View.GONE, icon.getVisibility());
        // Beyond being GONE, the icon's width is set to 0.
        assertEquals(0, icon.getLayoutParams().width);
    }
}
