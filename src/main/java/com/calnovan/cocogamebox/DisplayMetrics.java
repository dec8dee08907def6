package com.calnovan.cocogamebox;

import android.content.Context;

/**
 * The screen's size in pixels. Every screen sizes and places its views from these two numbers.
 */
public class DisplayMetrics {
    public static int get_w(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int get_h(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
