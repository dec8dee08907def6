/*
 * Checks Menu's billing through the billing library against a billing service that the test binds
 * itself as a dynamic proxy. The cases are the settings dialog's size and buttons, the remove-ads
 * purchase, the warning when no service is bound, and which purchased products switch ads off. A
 * live purchase switches ads off only for sku_key, while any product restored from history does. A
 * purchase result whose signature does not check out is also covered. The library sets itself up
 * and reads history off the main thread, so the tests wait with settle, which sleeps and runs the
 * looper in turns.
 */
package com.calnovan.cocogamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /** Products the test's billing service was asked to sell. */
    private final List<String> asked = new ArrayList<>();

    /**
     * Binds a billing service of the test's own for the library: it owns the given products and
     * answers every purchase with "cancelled by the user".
     */
    private void billingService(String... owned) {
        IInAppBillingService service = (IInAppBillingService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> {
                    // The proxy answers by return type: 0 for int methods, which is the billing
                    // API's OK code, null for non-Bundle ones, and a Bundle for the rest.
                    if (method.getReturnType() == int.class) return 0;
                    if (method.getReturnType() != Bundle.class) return null;
                    Bundle answer = new Bundle();
                    // args[2] is the product type; only the inapp listing returns the owned
                    // products, each with purchase JSON holding just its productId and an empty
                    // signature.
                    if (method.getName().equals("getPurchases") && "inapp".equals(args[2])) {
                        ArrayList<String> data = new ArrayList<>(), signatures = new ArrayList<>();
                        for (String product : owned) {
                            data.add("{\"productId\":\"" + product + "\"}");
                            signatures.add("");
                        }
                        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(Arrays.asList(owned)));
                        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                    } else if (method.getName().startsWith("getBuyIntent")) {
                        // args[2] is the product id; recording it lets a test check which product
                        // the dialog asked to buy.
                        asked.add((String) args[2]);
                        answer.putInt("RESPONSE_CODE", 1);
                    }
                    return answer;
                });
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Robolectric hands this binder to a bindService call made with the billing intent;
        // queryLocalInterface returns the proxy, so the library calls it directly.
        shadowOf(App.cx()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "Billing"), new Binder() {
                    @Override
                    public IInterface queryLocalInterface(String descriptor) {
                        return service;
                    }
                });
    }

    /** Runs the looper until done holds; the library's history task runs on a thread of its own. */
    private static boolean settle(BooleanSupplier done) throws InterruptedException {
        // This allows at most 250 rounds of a 20 ms sleep plus 10 ms of looper time, about five
        // seconds in all. The result is a final check, so a timeout returns false and fails the
        // caller's assert.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            App.idle(10);
        }
        return done.getAsBoolean();
    }

    @Test
    public void settingsDialogRatesRemovesAdsAndCloses() throws Exception {
        billingService();
        Menu menu = App.menu();
        // The test waits until the library has finished its setup before it taps settings.
        assertTrue(settle(menu.bp::isInitialized));
        menu.findViewById(R.id.click_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        // The window is sized from the screen in integer pixels, for example a 480 by 800 screen
        // gives 432 by 600.
        assertEquals(menu.w * 9 / 10, window.width);
        assertEquals(menu.h * 3 / 4, window.height);
        assertEquals(R.style.dialog_anim, window.windowAnimations);

        // Rate opens the store page and stores rate=1, and the dialog stays open.
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=com.lastride.puzzlegamecenter", shadowOf(menu).getNextStartedActivity().getDataString());
        assertEquals(1, App.key("rate"));
        assertTrue(dialog.isShowing());

        // Remove ads asks the service for exactly sku_key and closes the dialog; the purchase is
        // cancelled, so the ads key stays 0.
        dialog.findViewById(R.id.btn_ads).performClick();
        assertEquals(Arrays.asList(menu.getString(R.string.sku_key)), asked);
        assertFalse(dialog.isShowing());
        assertEquals("unpaid", 0, App.key("ads"));

        // Each of three other ways out must close the dialog: the dismiss button, back, and a
        // touch outside the window.
        for (int way = 0; way < 3; way++) {
            menu.findViewById(R.id.click_setting).performClick();
            dialog = ShadowDialog.getLatestDialog();
            if (way == 0) dialog.findViewById(R.id.btn_di).performClick();
            if (way == 1) dialog.onBackPressed();
            if (way == 2) dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            assertFalse("way " + way, dialog.isShowing());
        }
    }

    @Test
    public void withNoBillingServiceTheAppWarnsAndStaysUnpaid() throws Exception {
        // With no service bound, the library reports it unavailable at start and the message
        // appears as a toast; remove ads then changes nothing.
        Menu menu = App.menu();
        assertEquals("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16",
                ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.click_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ads).performClick();
        assertEquals(0, App.key("ads"));
    }

    @Test
    public void onlyTheRemoveAdsProductSwitchesAdsOff() {
        Menu menu = App.menu();
        // Each purchase callback toasts its product id, and billing errors toast their code.
        menu.onProductPurchased("coins", null);
        assertEquals("onProductPurchased: coins", ShadowToast.getTextOfLatestToast());
        assertEquals(0, App.key("ads"));
        menu.onProductPurchased(menu.getString(R.string.sku_key), null);
        assertEquals(1, App.key("ads"));
        menu.onBillingError(6, null);
        assertEquals("onBillingError: 6", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoredHistorySwitchesAdsOffForAnyOwnedProduct() throws Exception {
        // The owned product here is coins, not sku_key, yet restoring history sets ads to 1;
        // settle waits for the history read.
        billingService("coins");
        App.menu();
        assertTrue(settle(() -> App.key("ads") == 1));
    }

    @Test
    public void aPurchaseResultIsHandedToTheLibraryWhichChecksItsSignature() throws Exception {
        billingService();
        Menu menu = App.menu();
        assertTrue(settle(menu.bp::isInitialized));
        // A purchase is started first so that the result which follows belongs to it; the toasts
        // are cleared so only the result's message is read.
        menu.bp.purchase(menu, menu.getString(R.string.sku_key));
        ShadowToast.reset();
        Intent result = new Intent()
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + menu.getString(R.string.sku_key) + "\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "forged");
        // The data names sku_key, but the library refuses the result and reports an error, so the
        // ads key stays 0.
        menu.onActivityResult(32459, Activity.RESULT_OK, result);
        assertEquals("signature refused", "onBillingError: 102", ShadowToast.getTextOfLatestToast());
        assertEquals("the placeholder key verifies nothing", 0, App.key("ads"));
    }
}
