/*
 * Turns the dp values of a NativeAdsLayout into pixels and applies them to the parts of a native
 * ad view. Each public method handles one part, returns early on null input, and shares three
 * helpers: dp for unit conversion, roundedFill for colored rounded backgrounds, and
 * clipToRoundedCorners for outline clipping. No state is kept between calls, so the methods can
 * run in any order and be repeated.
 */
package co.pellevo.minecraft.addonsmaker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.TextView;

/**
 * Applies NativeAdsLayout values to the built native ad view. It only
 * sets drawables, padding and outline clips on plain Android views.
 */
final class NativeAdLayoutStyler {

    /**
     * Only static members, so instances are never needed.
     */
    private NativeAdLayoutStyler() {}

    /** The card container: rounded background, content padding, clipped corners. */
    public static void applyCard(View card, NativeAdsLayout layout) {
        if (card == null || layout == null) return;
        Context context = card.getContext();
        if (layout.backgroundColor != null) {
            card.setBackground(roundedFill(layout.backgroundColor, dp(context, layout.cornerRadius)));
        }
        // Clipping runs even without a background color; a null cornerRadius becomes 0 px, giving
        // a square clip.
        clipToRoundedCorners(card, dp(context, layout.cornerRadius));
        // Rounded to whole pixels, e.g. 4 dp at density 2.75 is 11 px, used on all four sides.
        int padding = Math.round(dp(context, layout.contentPadding));
        card.setPadding(padding, padding, padding, padding);
    }

    /** The media views: rounded corners. */
    public static void applyMedia(View media, View fallback, NativeAdsLayout layout) {
        if (layout == null) return;
        if (media != null) {
            clipToRoundedCorners(media, dp(media.getContext(), layout.mediaCornerRadius));
        }
        if (fallback != null) {
            clipToRoundedCorners(fallback, dp(fallback.getContext(), layout.mediaCornerRadius));
        }
    }

    /** The app icon: fixed size, rounded corners. */
    public static void applyIcon(View icon, NativeAdsLayout layout) {
        if (icon == null || layout == null) return;
        // For example 42 dp at density 2 gives 84 px for both width and height.
        int size = Math.round(dp(icon.getContext(), layout.iconSize));
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // A view without layout params yet keeps its size, and only the corner clip is applied.
        if (params != null) {
            params.width = size;
            params.height = size;
            icon.setLayoutParams(params);
        }
        clipToRoundedCorners(icon, dp(icon.getContext(), layout.iconCornerRadius));
    }

    /** The call-to-action button: fill and corner radius. */
    public static void applyCallToAction(Button cta, NativeAdsStyle style, NativeAdsLayout layout) {
        if (cta == null || layout == null) return;
        // A missing, null or fully transparent color clears the button background entirely instead
        // of drawing an invisible fill.
        if (style == null || style.backgroundColor == null
                || Color.alpha(style.backgroundColor) == 0) {
            cta.setBackground(null);
            return;
        }
        cta.setBackground(roundedFill(style.backgroundColor,
                dp(cta.getContext(), layout.callToActionCornerRadius)));
    }

    /** The "Ad" label: rounded background. */
    public static void applyAdLabel(TextView adLabel, NativeAdsStyle style, NativeAdsLayout layout) {
        if (adLabel == null || style == null || layout == null) return;
        // Without a color the label keeps whatever background it already had.
        if (style.backgroundColor != null) {
            adLabel.setBackground(roundedFill(style.backgroundColor,
                    dp(adLabel.getContext(), layout.adLabelCornerRadius)));
        }
    }

    private static GradientDrawable roundedFill(int color, float radiusPx) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }

    private static void clipToRoundedCorners(View view, final float radiusPx) {
        if (view == null) return;
        // The outline reads the view's size each time it is requested, so the round rect follows
        // later resizes.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radiusPx);
            }
        });
        // Without this the outline would only shape shadows; clipping makes drawn content follow
        // the rounded corners.
        view.setClipToOutline(true);
    }

    private static float dp(Context context, Float value) {
        // A null value yields 0 px, so unset sizes and radii collapse to zero.
        if (value == null) return 0f;
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
