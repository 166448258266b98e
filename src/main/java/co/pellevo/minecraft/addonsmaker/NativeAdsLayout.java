/*
 * Holds the card's color and its sizes and radii in dp, starting from the constructor defaults.
 * update merges a key-value map over these fields, and keys that are absent or hold bad numbers
 * keep their current value. NativeAdLayoutStyler reads the fields when it styles the views.
 */
package co.pellevo.minecraft.addonsmaker;

import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;

/**
 * backgroundColor starts null, meaning no card background is set until a color arrives.
 */
class NativeAdsLayout {

    Integer backgroundColor;

    Float cornerRadius;

    Float contentPadding;

    Float mediaCornerRadius;

    Float iconSize;


    Float iconCornerRadius;

    Float callToActionCornerRadius;

    Float adLabelCornerRadius;

    public NativeAdsLayout() {
        this.cornerRadius = 8f;
        this.contentPadding = 4f;
        this.mediaCornerRadius = 4f;
        this.iconSize = 42f;
        this.iconCornerRadius = 4f;
        this.callToActionCornerRadius = 12f;
        this.adLabelCornerRadius = 4f;
    }

    /**
     * Parses any value through its string form, e.g. Integer 10 becomes 10f; text such as "abc" is
     * logged and the current value stays.
     */
    private static Float readFloat(HashMap<Object, Object> values, String key, Float current) {
        Object value = values.get(key);
        if (value == null) {
            return current;
        }

        try {
            return Float.parseFloat(value.toString());
        } catch (NumberFormatException e) {
            Log.e("ContentValues", "NativeAdsLayout: bad " + key + " = " + value);
            return current;
        }
    }


    public void update(HashMap<Object, Object> values) {
        if (values == null) return;

        // Color.parseColor throws on text it cannot read, and the float keys below are then never
        // read.
        if (values.get("backgroundColor") != null) {
            backgroundColor = Color.parseColor(String.valueOf(values.get("backgroundColor")));
        }

        this.cornerRadius = readFloat(values, "cornerRadius", this.cornerRadius);
        this.contentPadding = readFloat(values, "contentPadding", this.contentPadding);
        this.mediaCornerRadius = readFloat(values, "mediaCornerRadius", this.mediaCornerRadius);
        this.iconSize = readFloat(values, "iconSize", this.iconSize);
        this.iconCornerRadius = readFloat(values, "iconCornerRadius", this.iconCornerRadius);
        this.callToActionCornerRadius = readFloat(values, "callToActionCornerRadius", this.callToActionCornerRadius);
        this.adLabelCornerRadius = readFloat(values, "adLabelCornerRadius", this.adLabelCornerRadius);
    }
}
