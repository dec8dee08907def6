/*
 * Checks the splash screen: its loading bar is sized and placed from the screen width and height,
 * then steps through seven images every 300 ms. Back is ignored while it runs. At the end it opens
 * Menu and finishes, and it starts nothing after that.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The bar's backgrounds in display order; the seventh is showing when Menu starts.
     */
    private static final int[] STEPS = {R.drawable.per1, R.drawable.per2, R.drawable.per3,
            R.drawable.per4, R.drawable.per5, R.drawable.per6, R.drawable.per7};

    @Test
    public void loadingBarStepsEvery300msThenOpensMenu() {
        SplashActivity splash = App.splash().get();
        View bar = splash.findViewById(R.id.s1);
        int w = DisplayMetrics.get_w(splash), h = DisplayMetrics.get_h(splash);
        assertEquals(w * 70 / 100, bar.getLayoutParams().width);
        // The height is 301/5000 of the width in integer maths, so a width of 1000 gives 60.
        assertEquals(w * 301 / 5000, bar.getLayoutParams().height);
        // A 15% left margin with a 70% width centres the bar horizontally.
        assertEquals(w * 15 / 100, bar.getX(), 0);
        // The bar's bottom edge sits 8% of the screen height above the bottom of the screen.
        assertEquals(h - w * 301 / 5000 - h * 8 / 100, bar.getY(), 0);
        for (int step = 0; step < STEPS.length; step++) {
            assertEquals("step " + (step + 1), STEPS[step], App.bg(bar));
            if (step < STEPS.length - 1) {
                assertNull(shadowOf(splash).getNextStartedActivity());
                // Back does nothing while the splash runs.
                splash.onBackPressed();
                assertFalse(splash.isFinishing());
                // Six advances of 300 ms, 1800 ms in all, reach the seventh image and the Menu
                // launch.
                App.idle(300);
            }
        }
        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(Menu.class.getName(), menu.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, menu.getFlags());
        assertTrue(splash.isFinishing());
        App.idle(10000);
        assertNull("the timer stops after the seventh step", shadowOf(splash).getNextStartedActivity());
    }
}
