/*
 * Queries the owned purchases of type "inapp" once the given billing connection reports a
 * successful setup. The result goes to an OwnedPurchasesHandler for the activity; when the query
 * cannot run, the handler gets an error outcome with an empty list. If the service is lost, the
 * listener shows an error message in the activity's container view and does not reconnect.
 */
package app.listeners;

import android.text.TextUtils;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingResults;
import billing.ConnectionListener;
import billing.PurchaseQueryTask;
import billing.PurchaseQueryTimeout;

import databinding.SubscribeBinding;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import internal.ArrayImmutableItems;
import internal.BillingLog;

import java.util.Objects;

import owned.OwnedPurchasesHandler;

public final class InAppQueryListener implements ConnectionListener {

    public final GlitterSubscribeActivity activity;
    public final BillingConnection launcher;
    public InAppQueryListener(GlitterSubscribeActivity activity, BillingConnection launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public final void onSetupDone(BillingOutcome billingResult) {
        // A non-zero setup code is ignored, and the handler is never called.
        if (billingResult.code == 0) {
            // Queries the in-app purchases that are already owned
            BillingConnection source = this.launcher;
            Objects.requireNonNull(source);
            OwnedPurchasesHandler handler = new OwnedPurchasesHandler(this.activity);
            BillingConnection client = (BillingConnection) source;
            // Each failure branch reports once with the shared empty list, so the handler handles
            // a failed start and a finished query through the same onResult path.
            if (!client.isConnected()) {
                handler.onResult(BillingResults.notConnected, ArrayImmutableItems.EMPTY);
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLog.warn("BillingClient", "Please provide a valid product type.");
                handler.onResult(BillingResults.invalidProductType, ArrayImmutableItems.EMPTY);
            } else if (client.runAsync(new PurchaseQueryTask(client, "inapp", handler), 30000L, new PurchaseQueryTimeout(handler, 0), client.uiHandler()) == null) {
                handler.onResult(client.currentErrorResult(), ArrayImmutableItems.EMPTY);
            }
        }
    }

    @Override
    public final void onServiceLost() {
        GlitterSubscribeActivity owner = this.activity;
        SubscribeBinding binding = owner.binding;
        // The message is only shown here; recovering from the lost connection is left to the user.
        owner.showMessage(binding.container, "Something want wrong, Try again");
    }
}
