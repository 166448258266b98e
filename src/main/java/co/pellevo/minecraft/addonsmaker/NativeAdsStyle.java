/*
 * Holds the optional look of one ad text element: size, text colour, background colour, font name
 * and visibility. Values come either from an options map through update or from a constructor. The
 * factory's style helpers apply each field that is not null.
 */
package co.pellevo.minecraft.addonsmaker;

import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;

class NativeAdsStyle {


        /**
         * Boxed types let null mean "not set", which the style helpers treat as keeping the
         * layout's own value.
         */
        Float fontSize;
        Integer backgroundColor;
    Integer color;
        Boolean isVisible;

    String fontFamily;

        /**
         * Absent fontSize, color or fontFamily keep their previous values, but an absent
         * backgroundColor becomes fully transparent and an absent isVisible becomes true, so after
         * update those two are never null.
         */
        public void update(HashMap<Object, Object> args) {

            Log.d("123123", args.toString());
        if (args.get("fontSize") != null) {
            // Accepts numbers or numeric strings, so 14 or "14.0" both become 14.0f. Non-numeric
            // text throws NumberFormatException.
            this.fontSize = Float.parseFloat(args.get("fontSize").toString());
        }
        if (args.get("color") != null) {
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on text it cannot parse.
            this.color = Color.parseColor(String.valueOf(args.get("color")));
        }
        if (args.get("backgroundColor") != null) {
            Log.d("NativeAdsStyle", String.valueOf(args.get("backgroundColor")));
            this.backgroundColor = Color.parseColor(String.valueOf(args.get("backgroundColor")));
        }else {
            this.backgroundColor = Color.parseColor("#00000000");
        }
        if (args.get("fontFamily") != null) {
            this.fontFamily = args.get("fontFamily").toString();
        }
        if (args.get("isVisible") != null) {
            // Only "true", ignoring case, gives true; any other value, such as "yes", gives false.
            this.isVisible = Boolean.parseBoolean(args.get("isVisible").toString());
        }else{
            this.isVisible = true;
        }

        }

    public NativeAdsStyle(Float fontSize, Integer color, Integer backgroundColor, String fontFamily) {
        this.fontSize = fontSize;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontFamily = fontFamily;
    }

    /**
     * Leaves backgroundColor, fontFamily and isVisible null, so the style helpers leave those
     * layout values unchanged.
     */
    public NativeAdsStyle(Float fontSize, Integer color) {
            this.fontSize = fontSize;
            this.color = color;
        }
}
