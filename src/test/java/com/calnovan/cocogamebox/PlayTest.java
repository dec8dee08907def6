/*
 * Robolectric tests for what a Menu row tap opens: a game screen whose class and manifest
 * orientation match the row, a store listing, or a web page when the store link has no handler.
 * After each tap the tests read Menu's static fields, which the tap sets before any launch.
 * Between game launches the Menu must pause and resume.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Asserts that the intent targets the expected screen, then starts that screen and returns its
     * WebView so callers can check the loaded URL; the orientation is read from the component's
     * manifest entry, not from the running activity.
     */
    private static WebView page(Intent game, String screen, int orientation) throws Exception {
        assertEquals(screen, game.getComponent().getClassName());
        Activity activity = App.<Activity>start(game).get();
        assertEquals(orientation, activity.getPackageManager().getActivityInfo(game.getComponent(), 0).screenOrientation);
        // The game page is expected to be the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        // Back must finish the game screen rather than navigate inside the page.
        activity.onBackPressed();
        assertTrue("Back returns to the Menu", activity.isFinishing());
        return web;
    }

    @Test
    public void gameImageOpensTheGameScreenForItsOrientation() throws Exception {
        ActivityController<Menu> controller = App.launch();
        Menu menu = controller.get();
        // Seeds fr with 5 so the later check proves that a game tap resets it to 0.
        sp.spAdd_int(menu, "fr", 5);
        App.row(menu, 1).img_game.performClick();
        assertEquals("port", Menu.ore);
        assertEquals("online", Menu.type);
        assertEquals("file:///android_asset/game244/game244.html", Menu.link_game);
        assertEquals(0, App.key("fr"));
        // A game tap sets click to 1; the store row test later expects it to stay 0.
        assertEquals(1, Menu.click);
        WebView web = page(shadowOf(menu).getNextStartedActivity(), MainActivity.class.getName(),
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertEquals("file:///android_asset/game244/game244.html", shadowOf(web).getLastLoadedUrl());

        // Without this pause and resume the second tap would start nothing, as the next test
        // shows.
        controller.pause().resume();
        // Row 0 is a landscape game, so it must open MainActivity_land, which is fixed to
        // landscape in the manifest.
        App.row(menu, 0).img_game.performClick();
        web = page(shadowOf(menu).getNextStartedActivity(), MainActivity_land.class.getName(),
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals("file:///android_asset/game243/game243.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void onlyOneLaunchGoesThroughUntilMenuResumes() {
        ActivityController<Menu> controller = App.launch();
        Menu menu = controller.get();
        // Of three quick taps only the first starts an activity; the other two, including a
        // different row, are dropped.
        App.row(menu, 1).img_game.performClick();
        App.row(menu, 1).img_game.performClick();
        App.row(menu, 0).img_game.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // A dropped tap still overwrites Menu.ore, here with row 0's landscape value.
        assertEquals("the tap still records the row", "land", Menu.ore);
        controller.pause().resume();
        App.row(menu, 0).img_game.performClick();
        assertEquals(MainActivity_land.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeRowOpensTheStoreListing() {
        Menu menu = App.menu();
        App.row(menu, 3).img_game.performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.JellyJump.ClassicPlatformGame.SuperJump.LetsRunStudio", store.getDataString());
        assertEquals("jello", Menu.type);
        assertEquals("no game launch", 0, Menu.click);
    }

    @Test
    public void marketLinksFallBackToTheWebPageWhenNothingHandlesThem() {
        String row = "https://play.google.com/store/apps/details?id=com.robostudio.puzzlegame.jellyshadows";
        String rate = "http://play.google.com/store/apps/details?id=com.lastride.puzzlegamecenter";
        // Registers a browser only for these two web URLs, so only their web forms resolve to an
        // activity.
        for (String web : new String[]{row, rate}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(App.cx().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        }
        Menu menu = App.menu();
        // With activity checking on, starting an intent that nothing resolves throws, so the
        // recorded intent must be the web fallback.
        shadowOf(menu.getApplication()).checkActivities(true);
        App.row(menu, 11).img_game.performClick();
        assertEquals(row, shadowOf(menu).getNextStartedActivity().getDataString());

        // The rate button sits in the settings dialog; tapping it also stores rate as 1.
        menu.findViewById(R.id.click_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals(rate, shadowOf(menu).getNextStartedActivity().getDataString());
        assertEquals(1, App.key("rate"));
    }
}
