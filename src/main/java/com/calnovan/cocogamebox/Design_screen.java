package com.calnovan.cocogamebox;

import android.app.Activity;
import android.view.WindowManager;

public class Design_screen {
    /**
     * Hides the status bar: the screens place their views over the whole display.
     */
    public static void Design_screen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Asks the runtime to free what is no longer used.
     */
    public static void freeMemory() {
        Runtime.getRuntime().gc();
    }
}
