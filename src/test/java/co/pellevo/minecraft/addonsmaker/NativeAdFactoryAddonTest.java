/*
 * Builds AdMob native ad views through GoogleMobileAdsPlugin.createNativeAd with the id
 * MainActivity registered. The ad maps use colour strings for images and nested maps for media
 * content. The ad helper turns alternating keys and values into a map, which lets nested calls
 * express mediaContent and style maps inline. The tests pin layout choice by nativeAdType through
 * the view tag, binding and styling of every asset, hiding of absent ones, the order of image
 * fallbacks, how showCase and addon treat the call-to-action colour, and the parsing rules of
 * NativeAdsStyle.update and NativeAdsOption.update.
 */
package co.pellevo.minecraft.addonsmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

@RunWith(RobolectricTestRunner.class)
public class NativeAdFactoryAddonTest {
    private FlutterEngine engine;

    @Before
    public void start() {
        // A new activity per test gives a fresh engine on which configureFlutterEngine has
        // registered the factory.
        engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    }

    private NativeAdView build(Map<String, ?> ad, Map<String, Object> options) {
        return GoogleMobileAdsPlugin.createNativeAd(engine, MainActivity.ADMOB_FACTORY_ID, ad, options);
    }

    /**
     * Keys must be Strings at even positions. An odd count of arguments throws at the i + 1 index.
     */
    private static Map<String, Object> ad(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> fullAd() {
        // This ad has every asset. Its media has video and an aspect ratio of 1.78, which is wide,
        // so the editor layout stays landscape in the test below.
        return ad("headline", "Castle pack", "body", "Build a castle", "callToAction", "Install",
                "advertiser", "Blocks Inc", "price", "Free", "store", "Google Play", "starRating", 4.5,
                "icon", "#FF0000", "images", List.of("#00FF00"),
                "mediaContent", ad("hasVideoContent", true, "aspectRatio", 1.78, "mainImage", "#0000FF"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    private static int color(Drawable drawable) {
        return ((ColorDrawable) drawable).getColor();
    }

    private static ImageView mediaImage(NativeAdView view) {
        // The main image is expected as the first child the factory puts inside the MediaView.
        return (ImageView) ((MediaView) view.findViewById(R.id.ad_media)).getChildAt(0);
    }

    @Test
    public void adWithAllAssetsFillsAndStylesEveryView() {
        // fontSize is accepted both as the Integer 20 and as the String "15". The colours are
        // strings that Color.parseColor reads.
        Map<String, Object> options = ad("nativeAdType", "AdType.item",
                "headlineTextStyle", ad("fontSize", 20, "color", "#112233"),
                "callToActionStyle", ad("fontSize", "15", "color", "#FFFFFF", "backgroundColor", "#FF6600"));

        NativeAdView view = build(fullAd(), options);

        assertEquals("native_admob_item_view", view.getTag());
        assertEquals("Castle pack", text(view, R.id.ad_headline));
        // At Robolectric's default density of 1, a font size of 20 reads back as 20 pixels.
        assertEquals(20f, ((TextView) view.findViewById(R.id.ad_headline)).getTextSize(), 0.01f);
        assertEquals(0xFF112233, ((TextView) view.findViewById(R.id.ad_headline)).getCurrentTextColor());
        assertEquals("Build a castle", text(view, R.id.ad_body));
        Button callToAction = view.findViewById(R.id.ad_call_to_action);
        // The ad's "Install" must show in upper case.
        assertEquals("INSTALL", callToAction.getText().toString());
        assertEquals(15f, callToAction.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, callToAction.getCurrentTextColor());
        assertEquals(0xFFFF6600, color(callToAction.getBackground()));
        assertEquals("Free", text(view, R.id.ad_price));
        assertEquals(View.VISIBLE, visibility(view, R.id.ad_price));
        assertEquals("Google Play", text(view, R.id.ad_store));
        assertEquals(4.5f, ((RatingBar) view.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        // With media content present and shown, the media view is visible and the separate image
        // view is hidden.
        assertEquals(View.VISIBLE, visibility(view, R.id.ad_media));
        assertEquals(View.GONE, visibility(view, R.id.ad_image));
        assertEquals(0xFF0000FF, color(mediaImage(view).getDrawable()));
        // Item layouts crop the main image to fill; showCase stretches it instead, as checked
        // below.
        assertEquals(ImageView.ScaleType.CENTER_CROP, mediaImage(view).getScaleType());
        assertEquals("Blocks Inc", text(view, R.id.ad_advertiser));
        assertEquals(View.VISIBLE, visibility(view, R.id.ad_advertiser));
        // No adLabelTextStyle was given, so the default transparent background applies.
        assertEquals(Color.TRANSPARENT, color(view.findViewById(R.id.ad_attribution).getBackground()));
    }

    @Test
    public void adWithMissingAssetsHidesTheirViewsAndShowsFourStars() {
        // With empty options, nativeAdType is absent and the default layout is used.
        NativeAdView view = build(ad("headline", "Castle pack", "images", List.of("#00FF00")), new HashMap<>());

        assertEquals("native_admob_default_view", view.getTag());
        assertEquals("Castle pack", text(view, R.id.ad_headline));
        for (int id : new int[]{R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store,
                R.id.ad_advertiser, R.id.ad_icon, R.id.ad_media}) {
            assertEquals(View.GONE, visibility(view, id));
        }
        // No starRating was given, and the bar still shows 4.
        assertEquals(4f, ((RatingBar) view.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        // No media content: the first image is shown instead.
        assertEquals(View.VISIBLE, visibility(view, R.id.ad_image));
        assertEquals(0xFF00FF00, color(((ImageView) view.findViewById(R.id.ad_image)).getDrawable()));
    }

    @Test
    public void layoutFollowsNativeAdTypeAndTheEditorGoesPortraitOnlyForNarrowShownVideo() {
        String[][] layouts = {
                {"AdType.addon", "native_admob_addon_view"}, {"AdType.full", "native_admob_full_view"},
                {"AdType.detail", "native_admob_detail_view"}, {"AdType.item", "native_admob_item_view"},
                {"AdType.showCase", "native_admob_show_case_view"},
                {"AdType.itemList", "native_admob_item_list_view"}, {"AdType.unknown", "native_admob_default_view"}};
        for (String[] layout : layouts) {
            // "AdType.unknown" falls back to the default layout.
            assertEquals(layout[1], build(fullAd(), ad("nativeAdType", layout[0])).getTag());
        }

        Map<String, Object> narrowVideo = fullAd();
        narrowVideo.put("mediaContent", ad("hasVideoContent", true, "aspectRatio", 1.0));
        Map<String, Object> narrowImage = fullAd();
        narrowImage.put("mediaContent", ad("hasVideoContent", false, "aspectRatio", 1.0));
        // Only the first case meets all three conditions for portrail: video present, a narrow
        // aspect ratio of 1.0 rather than 1.78, and media not switched off. Each of the other
        // three lacks one condition, so it keeps the landscape editor layout.
        assertEquals("native_admob_editor_view_portrail", build(narrowVideo, ad("nativeAdType", "AdType.edit")).getTag());
        assertEquals("native_admob_editor_view", build(fullAd(), ad("nativeAdType", "AdType.edit")).getTag());
        assertEquals("native_admob_editor_view", build(narrowImage, ad("nativeAdType", "AdType.edit")).getTag());
        assertEquals("native_admob_editor_view", build(narrowVideo,
                ad("nativeAdType", "AdType.edit", "showMediaContent", "false")).getTag());
    }

    @Test
    public void iconShowsOnlyInFullAndDetail() {
        for (String type : new String[]{"AdType.full", "AdType.detail"}) {
            NativeAdView view = build(fullAd(), ad("nativeAdType", type));
            assertEquals(View.VISIBLE, visibility(view, R.id.ad_icon));
            assertEquals(0xFFFF0000, color(((ImageView) view.findViewById(R.id.ad_icon)).getDrawable()));
        }
        // Item has an icon in the ad but does not show it.
        assertEquals(View.GONE, visibility(build(fullAd(), ad("nativeAdType", "AdType.item")), R.id.ad_icon));
        Map<String, Object> noIcon = fullAd();
        noIcon.remove("icon");
        // A type that shows icons still hides the icon when the ad has none.
        assertEquals(View.GONE, visibility(build(noIcon, ad("nativeAdType", "AdType.full")), R.id.ad_icon));
    }

    @Test
    public void withoutMediaShownTheImageFallsBackFromFirstImageToMainImageToIcon() {
        // A Boolean false works here as well, since option parsing goes through toString.
        Map<String, Object> options = ad("showMediaContent", false);
        Map<String, Object> adData = fullAd();
        assertEquals(0xFF00FF00, color(((ImageView) build(adData, options).findViewById(R.id.ad_image)).getDrawable()));

        // A list holding only null has no usable first image, so the main image, blue, is shown
        // instead. The media view stays hidden because media display is switched off.
        adData.put("images", Collections.singletonList(null));
        NativeAdView view = build(adData, options);
        assertEquals(View.GONE, visibility(view, R.id.ad_media));
        assertEquals(0xFF0000FF, color(((ImageView) view.findViewById(R.id.ad_image)).getDrawable()));

        // With neither a first image nor media content, the icon, red, fills the image view.
        adData.remove("mediaContent");
        assertEquals(0xFFFF0000, color(((ImageView) build(adData, options).findViewById(R.id.ad_image)).getDrawable()));
    }

    @Test
    public void showCaseAndAddonMoveTheCallToActionColourToTheMediaParent() {
        for (String type : new String[]{"AdType.showCase", "AdType.addon"}) {
            NativeAdView view = build(fullAd(), ad("nativeAdType", type,
                    "callToActionStyle", ad("backgroundColor", "#FF6600")));
            View mediaParent = (View) view.findViewById(R.id.ad_media).getParent();
            assertEquals(0xFFFF6600, color(mediaParent.getBackground()));
            // The colour moves away from the button, leaving it with no background at all.
            assertNull(view.findViewById(R.id.ad_call_to_action).getBackground());
        }
        NativeAdView showCase = build(fullAd(), ad("nativeAdType", "AdType.showCase"));
        assertEquals(ImageView.ScaleType.FIT_XY, mediaImage(showCase).getScaleType());
        // The showcase layout hides the price, and the factory leaves it so.
        assertEquals(View.GONE, visibility(showCase, R.id.ad_price));
    }

    @Test
    public void styleUpdateParsesNumbersColoursAndVisibility() {
        // Constructed with a red background, the style still reads transparent after an update
        // that gives no backgroundColor, whereas its black text colour survives.
        NativeAdsStyle style = new NativeAdsStyle(12f, Color.BLACK, Color.RED, null);
        // "18.5" parses as a float, and "TRUE" counts as true, since case is ignored.
        style.update(new HashMap<>(ad("fontSize", "18.5", "isVisible", "TRUE")));
        assertEquals(18.5f, style.fontSize, 0f);
        assertEquals(Color.BLACK, (int) style.color);
        assertEquals(Color.TRANSPARENT, (int) style.backgroundColor);
        assertEquals(true, style.isVisible);

        // "#80FF0000" keeps its 0x80 alpha, and "yes" is not "true", so isVisible becomes false.
        style.update(new HashMap<>(ad("fontSize", 9, "color", "#80FF0000", "backgroundColor", "#00FF00", "isVisible", "yes")));
        assertEquals(9f, style.fontSize, 0f);
        assertEquals(0x80FF0000, (int) style.color);
        assertEquals(0xFF00FF00, (int) style.backgroundColor);
        assertEquals(false, style.isVisible);

        // An unreadable colour makes parseColor throw, and update passes the exception on.
        assertThrows(IllegalArgumentException.class, () -> style.update(new HashMap<>(ad("color", "red-ish"))));
    }

    @Test
    public void optionUpdateReadsFlagsColoursAndNestedStylesAndKeepsDefaults() {
        NativeAdsOption option = new NativeAdsOption();
        // "False" parses as false, and "#FFC107" becomes the opaque 0xFFFFC107.
        option.update(new HashMap<>(ad("showMediaContent", "False", "ratingColor", "#FFC107",
                "bodyTextStyle", ad("fontSize", 11))));

        assertEquals(false, option.showMediaContent);
        assertEquals(0xFFFFC107, (int) option.ratingColor);
        assertEquals(11f, option.bodyTextStyle.fontSize, 0f);
        assertEquals(Color.TRANSPARENT, (int) option.bodyTextStyle.backgroundColor);
        // Styles the update did not mention keep their defaults, including an isVisible that stays
        // null.
        assertEquals(16f, option.headlineTextStyle.fontSize, 0f);
        assertNull(option.headlineTextStyle.isVisible);
        assertEquals(Color.TRANSPARENT, (int) option.adLabelTextStyle.backgroundColor);

        // "#12" has too few hex digits for parseColor, so the update throws.
        assertThrows(IllegalArgumentException.class,
                () -> option.update(new HashMap<>(ad("ratingColor", "#12"))));
    }
}
