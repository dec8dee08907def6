/*
 * Drives Menu under Robolectric to check when ads are requested. Sponsor rows request a native ad
 * on every bind, and the interstitial loads at start unless the ads key is 1. After a game, a
 * loaded interstitial shows behind a lead-in view, and a failed load is retried. Requests are
 * counted from the SDK's log. The interstitial is replaced by a mock through reflection, so the
 * tests can feed load, fail and close events to Menu's own listener and then watch show and loadAd
 * on the mock.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.calnovan.cocogamebox.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * No ad service is reachable here, so no ad loads. The SDK logs each request that it sends as
 * coming from a test device: the tests count those lines, and play the SDK's answers to Menu's
 * listener on a mock interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * ShadowLog keeps lines until it is cleared, so a test clears it before the step whose
     * requests it wants to count.
     */
    private static long requests() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.contains("sent from a test device")).count();
    }

    /** Puts a mock in place of the Menu's interstitial; returns the listener that Menu set. */
    private static AdListener swap(Menu menu, InterstitialAd mock) throws Exception {
        java.lang.reflect.Field f = Menu.class.getDeclaredField("mInterstitialAd");
        f.setAccessible(true);
        // The listener is read from the real interstitial before the swap, because Menu attached
        // it there at start; events passed to it reach Menu's code, while Menu's later show and
        // loadAd calls land on the mock.
        AdListener listener = ((InterstitialAd) f.get(menu)).getAdListener();
        f.set(menu, mock);
        return listener;
    }

    @Test
    public void sponsorRowsAskForANativeAdOnEveryBind() {
        Menu menu = App.menu();
        // Building the Menu already logged the interstitial's start request, so the count is reset
        // here.
        ShadowLog.clear();
        // Row 0 is a game and row 3 a store row, as MenuListTest's row kinds show; row 7 is a
        // sponsor row.
        App.row(menu, 0);
        App.row(menu, 3);
        assertEquals("game and store rows ask for none", 0, requests());
        ListAdapter.MyViewHolder row = App.row(menu, 7);
        assertEquals(1, requests());
        // A second bind of the same row sends a second request, so nothing is kept per row between
        // binds.
        App.row(menu, 7);
        assertEquals(2, requests());
        assertEquals(View.VISIBLE, row.my_template.getVisibility());
        assertEquals(View.GONE, row.img_game.getVisibility());
        assertEquals(View.GONE, row.img_favorate.getVisibility());
        assertEquals("Sponsor Ads", row.txt_name.getText().toString());

        // The SDK asks the ad for its native peer, which only the SDK itself makes.
        UnifiedNativeAd ad = mock(UnifiedNativeAd.class, i -> i.getMethod().getName().equals("zzjo")
                ? ObjectWrapper.wrap(null) : RETURNS_DEFAULTS.answer(i));
        // Only the headline is stubbed, because TemplateView shows nothing else from the ad.
        when(ad.getHeadline()).thenReturn("Play more games");
        row.my_template.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(0xFFFF6666)).build());
        row.my_template.setNativeAd(ad);
        // TemplateView's first child is the UnifiedNativeAdView it built, so the headline view and
        // the background are read from there.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) row.my_template.getChildAt(0);
        assertEquals("Play more games", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(0xFFFF6666, ((ColorDrawable) adView.getBackground()).getColor());
    }

    @Test
    public void interstitialLoadsOnStartUnlessAdsAreRemoved() {
        App.menu();
        assertEquals(1, requests());
        ShadowLog.clear();
        // fav1 is written first: its absence makes Menu write first-run defaults, which would put
        // ads back to 0.
        sp.spAdd_int(App.cx(), "fav1", 0);
        sp.spAdd_int(App.cx(), "ads", 1);
        App.menu();
        assertEquals(0, requests());
    }

    @Test
    public void afterAGameALoadedAdShowsBehindTheLeadIn() throws Exception {
        ActivityController<Menu> controller = App.launch();
        Menu menu = controller.get();
        InterstitialAd ad = mock(InterstitialAd.class);
        AdListener listener = swap(menu, ad);
        when(ad.isLoaded()).thenReturn(true);
        // With an ad loaded but no game opened, a pause and resume shows nothing.
        controller.pause().resume();
        verify(ad, never()).show();

        // Tapping a game's image opens it, so the next resume counts as a return from a game.
        App.row(menu, 1).img_game.performClick();
        controller.pause().resume();
        // The lead-in shows at once; the ad shows after more than 1400 ms and by 1500 ms, when the
        // lead-in turns invisible.
        View leadIn = menu.findViewById(R.id.btn_sponsor);
        assertEquals(View.VISIBLE, leadIn.getVisibility());
        App.idle(1400);
        verify(ad, never()).show();
        App.idle(100);
        assertEquals(View.INVISIBLE, leadIn.getVisibility());
        verify(ad).show();
        // Closing the shown ad makes Menu load the next one, exactly once.
        listener.onAdClosed();
        verify(ad).loadAd(any());
    }

    @Test
    public void aFailedLoadIsRetriedOnceAfterAGameWhileAdsAreOn() throws Exception {
        ActivityController<Menu> controller = App.launch();
        Menu menu = controller.get();
        InterstitialAd ad = mock(InterstitialAd.class);
        AdListener listener = swap(menu, ad);
        // A failed load with no game played brings no reload on resume.
        listener.onAdFailedToLoad(0);
        controller.pause().resume();
        verify(ad, never()).loadAd(any());

        App.row(menu, 1).img_game.performClick();
        // The earlier failure is retried at the pause after a game; the failure reported while
        // away is retried at resume, making two loads.
        controller.pause();
        verify(ad, times(1)).loadAd(any());
        listener.onAdFailedToLoad(0);
        controller.resume();
        verify(ad, times(2)).loadAd(any());
        // With no new failure since the last retry, another game brings no load.
        App.row(menu, 1).img_game.performClick();
        controller.pause().resume();
        verify(ad, times(2)).loadAd(any());
        listener.onAdFailedToLoad(0);
        // A failure followed by a successful load leaves nothing to retry.
        listener.onAdLoaded();
        App.row(menu, 1).img_game.performClick();
        controller.pause().resume();
        verify(ad, times(2).description("a load that came through clears the retry")).loadAd(any());

        listener.onAdFailedToLoad(0);
        // After the remove-ads product is bought, neither a failure retry nor a close brings a
        // load.
        menu.onProductPurchased(menu.getString(R.string.sku_key), null);
        App.row(menu, 1).img_game.performClick();
        controller.pause().resume();
        listener.onAdClosed();
        verify(ad, times(2)).loadAd(any());
    }
}
