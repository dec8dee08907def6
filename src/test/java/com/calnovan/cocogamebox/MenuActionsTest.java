/*
 * Checks Menu's buttons that leave the app or close it. Share wraps a send intent in a chooser,
 * and the store icon and Instagram open view intents. Back needs a second press within two
 * seconds, and the connecting dialog cannot be dismissed by the user. Robolectric records started
 * activities instead of running them, and each test reads the latest started activity, toast or
 * dialog.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActionsTest {
    /**
     * This is the store web link that share puts into its text.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lastride.puzzlegamecenter";

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Menu menu = App.menu();
        menu.findViewById(R.id.click_share).performClick();
        // Share is started for a result with request code 10000, and the send intent rides inside
        // the chooser as EXTRA_INTENT.
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(10000, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("puzzle gamebox", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The spaces are part of the text: one before the message, three between message and link,
        // and two after the link.
        assertEquals(" Best puzzle game   " + STORE + "  ", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeIconOpensTheStorePage() {
        Menu menu = App.menu();
        menu.findViewById(R.id.click_googleplay).performClick();
        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("market://details?id=com.lastride.puzzlegamecenter", page.getDataString());
    }

    @Test
    public void instagramOpensTheAppElseTheWebProfile() {
        Menu menu = App.menu();
        // With checkActivities on, startActivity fails unless some activity resolves the intent,
        // so each tap can succeed only through what is registered here.
        shadowOf(menu.getApplication()).checkActivities(true);
        ResolveInfo web = new ResolveInfo();
        web.activityInfo = new ActivityInfo();
        web.activityInfo.packageName = "browser";
        web.activityInfo.name = "Browser";
        // At first only a browser resolves the plain profile link, so the tap opens that link.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/robostudiogroup")), web);
        menu.findViewById(R.id.click_instagram).performClick();
        assertEquals("http://instagram.com/robostudiogroup", shadowOf(menu).getNextStartedActivity().getDataString());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.instagram.android";
        app.activityInfo.name = "Main";
        // Once the Instagram package resolves the _u link, the tap sends that link to that
        // package.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://instagram.com/_u/robostudiogroup")).setPackage("com.instagram.android"), app);
        menu.findViewById(R.id.click_instagram).performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.instagram.android", opened.getPackage());
        assertEquals("http://instagram.com/_u/robostudiogroup", opened.getDataString());
    }

    @Test
    public void aSecondBackWithin2SecondsCloses() {
        Menu menu = App.menu();
        ShadowToast.reset();
        // The first back press toasts and stays. A press 2000 ms later is too late and asks again,
        // while one 1900 ms after that finishes the activity.
        menu.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        App.idle(2000);
        menu.onBackPressed();
        assertEquals("too late: asked again", 2, ShadowToast.shownToastCount());
        assertFalse(menu.isFinishing());
        App.idle(1900);
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void connectingDialogBlocksUntilDismissed() {
        Menu menu = App.menu();
        // progress shows an indeterminate dialog with the connect message; back leaves it up, and
        // a touch outside does not cancel it.
        menu.progress();
        ProgressDialog bar = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(bar.isShowing());
        assertEquals(menu.getString(R.string.msg_connect), shadowOf(bar).getMessage().toString());
        assertTrue(bar.isIndeterminate());
        bar.onBackPressed();
        assertTrue(bar.isShowing());
        assertFalse(shadowOf(bar).isCancelableOnTouchOutside());
    }
}
