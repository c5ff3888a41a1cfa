package com.smartapps.moreapps;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /**
     * The screen's size in pixels and in dp, and its density, as text.
     */
    public static String getScreenData(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + " px, "
                + Math.round(metrics.widthPixels / metrics.density) + "x"
                + Math.round(metrics.heightPixels / metrics.density) + " dp, density " + metrics.density;
    }
}
