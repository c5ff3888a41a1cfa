// Stand-in for RobotoTextView's typeface maker: the framework's Roboto typefaces, written for this project.
package com.devspark.robototextview.a;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Typefaces by value or by family, weight and style, one cached instance each.
 * Value: family * 12 + weight index * 2 + (italic ? 1 : 0), weights thin, light, regular, medium,
 * bold, black; so 4 is Roboto regular, 5 italic, 8 bold, 12 Roboto Condensed thin.
 * Family: 0 Roboto, 1 Roboto Condensed. Weight: 100..900, 0 means regular (400). Style: 1 italic.
 */
public class b {

    private static final int[] WEIGHTS = {100, 300, 400, 500, 700, 900};
    private static final String[] FAMILIES = {"sans-serif", "sans-serif-condensed"};
    private static final SparseArray<Typeface> CACHE = new SparseArray<>();

    /** The typeface of one value. */
    public static Typeface a(Context context, int typeface) {
        return get(typeface / 12, WEIGHTS[typeface % 12 / 2], typeface % 2 == 1);
    }

    /** The typeface of a family, a weight and a style. */
    public static Typeface a(Context context, int family, int weight, int style) {
        return get(family, weight, (style & 1) != 0);
    }

    private static synchronized Typeface get(int family, int weight, boolean italic) {
        if (weight == 0) {
            weight = 400;
        }
        int key = (family << 12) | (weight << 1) | (italic ? 1 : 0);
        Typeface typeface = CACHE.get(key);
        if (typeface == null) {
            typeface = Typeface.create(Typeface.create(FAMILIES[family], Typeface.NORMAL), weight, italic);
            CACHE.put(key, typeface);
        }
        return typeface;
    }
}
