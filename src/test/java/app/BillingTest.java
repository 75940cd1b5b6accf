/*
 * Drives the subscribe screen through the real app start and the Premium button, then checks price
 * loading, the purchase flow, subscription state and acknowledgement against StoreService. Each
 * test opens the screen with open(), which keeps the ActivityController so a test can pause and
 * resume the screen to make it look up purchases again. Holding a purchase through StoreService
 * normally reaches the screen as a live update. Tests that want the resume-time lookup or a
 * hand-fed listener to be the only path destroy billingClient.broadcastManager first. Background
 * billing work is awaited with waitFor, and negative outcomes are checked after idleFor.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.listeners.BillingSetupListener;
import app.listeners.InAppQueryListener;
import app.listeners.PurchaseRestoreListener;

import billing.BillingConnection;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.StoreService;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProxyBillingActivity;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPreferences;

/** The subscribe screen, opened with the main screen's Premium button, against the billing stand-in. */
public class BillingTest extends AppTestBase {

    /**
     * Returns the controller rather than the activity so callers can pause and resume the screen.
     * It waits for exactly one product detail because the query finishes on a background thread,
     * and the price and Buy depend on it.
     */
    private ActivityController<GlitterSubscribeActivity> open() {
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnPremium.performClick();
        ActivityController<GlitterSubscribeActivity> controller = followController(main, GlitterSubscribeActivity.class);
        waitFor(() -> controller.get().productDetailsList.size() == 1);
        return controller;
    }

    /**
     * Reads a fresh AppPreferences on each call so waitFor sees a value written by billing
     * callbacks after the test began.
     */
    private boolean subscribed() {
        return new AppPreferences(app).isSubscribed();
    }

    @Test
    public void opensWithPriceOfAllFeatures() {
        GlitterSubscribeActivity screen = open().get();
        assertEquals("all_features", screen.productDetailsList.get(0).c);
        // The price text comes from the loaded product detail, and the status starts inactive
        // because no purchase is held.
        assertEquals("$1.99", screen.binding.txtPrice.getText().toString());
        assertEquals("Premium is not active", screen.binding.txtStatus.getText().toString());
    }

    @Test
    public void buyRunsUnpaidFlowAndUserStaysUnsubscribed() {
        ActivityController<GlitterSubscribeActivity> controller = open();
        GlitterSubscribeActivity screen = controller.get();
        screen.binding.btnBuy.performClick();
        // The billing flow activity finishes at once without a purchase. Pausing and resuming the
        // screen then looks up purchases again, and with none held the user stays unsubscribed.
        ProxyBillingActivity flow = follow(screen, ProxyBillingActivity.class);
        assertTrue(flow.isFinishing());
        controller.pause().resume();
        idleFor(100);
        assertFalse(subscribed());
        assertEquals("Premium is not active", screen.binding.txtStatus.getText().toString());
    }

    @Test
    public void buyBeforeDetailsOrOfOwnedProductStartsNoFlow() throws Exception {
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnPremium.performClick();
        // Built with create() only, so the product details have not arrived yet when Buy is
        // tapped.
        GlitterSubscribeActivity early = Robolectric.buildActivity(GlitterSubscribeActivity.class,
                shadowOf(main).getNextStartedActivity()).create().get();
        early.binding.btnBuy.performClick();
        assertEquals("Something want wrong...", ShadowToast.getTextOfLatestToast());

        waitFor(() -> early.productDetailsList.size() == 1);
        // Stops live purchase delivery so the held purchase is found only as already owned, and
        // Buy must then start no flow.
        early.billingClient.broadcastManager.destroy();
        StoreService.holdPurchase(app, StoreService.PRODUCT_ID);
        early.binding.btnBuy.performClick();
        idleFor(100);
        assertNull(shadowOf(early).getNextStartedActivity());
    }

    @Test
    public void ownedPurchaseMakesUserSubscribedOnReturn() throws Exception {
        ActivityController<GlitterSubscribeActivity> controller = open();
        // With live delivery stopped, holding the purchase leaves the user unsubscribed until the
        // resume below makes the screen look up owned purchases.
        controller.get().billingClient.broadcastManager.destroy();
        StoreService.holdPurchase(app, StoreService.PRODUCT_ID);
        assertFalse(subscribed());
        controller.pause().resume();
        waitFor(this::subscribed);
        assertEquals("Premium is active", controller.get().binding.txtStatus.getText().toString());
    }

    @Test
    public void deliveredPurchaseIsAcknowledgedAndUserTold() throws Exception {
        GlitterSubscribeActivity screen = open().get();
        // Delivery is left on here, so the screen's listener gets the purchase, sets the
        // subscription, shows the thanks toast and marks the purchase acknowledged in
        // StoreService's saved records.
        StoreService.holdPurchase(app, StoreService.PRODUCT_ID);
        waitFor(this::subscribed);
        assertEquals("Thank you! All features are unlocked.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> app.getSharedPreferences("store_stand_in", 0).getString("purchases", "").contains("\"acknowledged\":true"));
        assertEquals("Premium is active", screen.binding.txtStatus.getText().toString());
    }

    /** "token" wins over "purchaseToken"; no token, no connection or no support: no acknowledgement. */
    @Test
    public void acknowledgementRules() throws Exception {
        GlitterSubscribeActivity screen = open().get();
        // Stops live delivery so only the listener fed by hand below can act on the held purchase.
        screen.billingClient.broadcastManager.destroy();
        String token = StoreService.holdPurchase(app, StoreService.PRODUCT_ID).c.getString("purchaseToken");
        PurchaseRestoreListener listener = new PurchaseRestoreListener(screen);
        Purchase noToken = new Purchase("{\"purchaseToken\":\"\"}");
        // Carries the real token under "token" and a different one under "purchaseToken", so
        // success proves "token" is the one used.
        Purchase held = new Purchase("{\"token\":\"" + token + "\",\"purchaseToken\":\"other\"}");

        // Each of the next five calls must leave the user unsubscribed: a non-ok result, a null
        // list, an empty token, acknowledgement unsupported, and connectionState 0.
        listener.onPurchaseUpdate(BillingResults.of(1, ""), Collections.singletonList(held));
        listener.onPurchaseUpdate(BillingResults.ok, null);
        listener.onPurchaseUpdate(BillingResults.ok, Collections.singletonList(noToken));
        screen.billingClient.ackSupported = false;
        listener.onPurchaseUpdate(BillingResults.ok, Collections.singletonList(held));
        screen.billingClient.ackSupported = true;
        screen.billingClient.connectionState = 0;
        listener.onPurchaseUpdate(BillingResults.ok, Collections.singletonList(held));
        idleFor(100);
        assertFalse(subscribed());

        // With connectionState set to 2, the same purchase is acknowledged and the user becomes
        // subscribed.
        screen.billingClient.connectionState = 2;
        listener.onPurchaseUpdate(BillingResults.ok, Collections.singletonList(held));
        waitFor(this::subscribed);
    }

    /** Not connected, unsupported, or a task that can't start: the price is not available. */
    @Test
    public void productDetailsRules() {
        GlitterSubscribeActivity screen = open().get();
        BillingConnection client = screen.billingClient;
        // With product details unsupported, setup ends with the price message instead of a query.
        client.productDetailsSupported = false;
        new BillingSetupListener(screen).onSetupDone(BillingResults.ok);
        assertEquals("Price not available", screen.binding.txtPrice.getText().toString());

        client.productDetailsSupported = true;
        // A shut-down executor rejects the query task, which must also end in the price message.
        // The price is cleared first so the message is known to be set again.
        client.executor = Executors.newSingleThreadExecutor();
        client.executor.shutdown();
        screen.binding.txtPrice.setText("");
        new BillingSetupListener(screen).onSetupDone(BillingResults.ok);
        assertEquals("Price not available", screen.binding.txtPrice.getText().toString());

        // connectionState 0 gives the same message, and an error setup result leaves the details
        // list empty.
        client.connectionState = 0;
        screen.binding.txtPrice.setText("");
        new BillingSetupListener(screen).onSetupDone(BillingResults.ok);
        assertEquals("Price not available", screen.binding.txtPrice.getText().toString());
        new BillingSetupListener(screen).onSetupDone(BillingResults.error);
        assertEquals(0, screen.productDetailsList.size());
    }

    @Test
    public void lostServiceReconnectsOrTellsUser() {
        GlitterSubscribeActivity screen = open().get();
        BillingServiceConnection lost = screen.billingClient.serviceConnection;
        // Clearing the list makes a size of 1 below prove that a new details query ran after the
        // reconnect.
        screen.productDetailsList.clear();
        lost.onServiceDisconnected(null);
        assertTrue(lost.disconnected);
        waitFor(() -> screen.billingClient.isConnected() && screen.productDetailsList.size() == 1);
        // A new service connection replaces the lost one rather than reusing it.
        assertTrue(screen.billingClient.serviceConnection != lost);

        // Calling onServiceLost directly checks the message shown to the user.
        new InAppQueryListener(screen, screen.billingClient).onServiceLost();
        assertEquals("Something want wrong, Try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesScreen() {
        GlitterSubscribeActivity screen = open().get();
        screen.binding.btnBack.performClick();
        assertTrue(screen.isFinishing());
    }
}
