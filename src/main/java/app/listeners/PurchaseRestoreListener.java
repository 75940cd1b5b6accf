/*
 * Handles purchase updates for the subscribe screen by acknowledging each delivered purchase. For
 * a successful update with a non-null list, each purchase's token is put into AckParams and sent
 * as an acknowledge request on the activity's billing client. Every request's outcome goes to its
 * own AcknowledgeHandler: not connected, empty token, unsupported, not scheduled, or the async
 * result. A non-zero code or a null list does nothing.
 */
package app.listeners;

import acknowledge.AcknowledgeHandler;

import android.text.TextUtils;

import billing.AckParams;
import billing.AcknowledgeTask;
import billing.AcknowledgeTimeout;
import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingResults;
import billing.PurchaseUpdateListener;

import com.android.billingclient.api.Purchase;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import internal.BillingLog;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PurchaseRestoreListener implements PurchaseUpdateListener {

    public final GlitterSubscribeActivity activity;
    public PurchaseRestoreListener(GlitterSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseUpdate(BillingOutcome billingResult, List list) {
        GlitterSubscribeActivity owner = this.activity;
        if (billingResult.code == 0) {
            if (list == null) {
                return;
            }
            // Acknowledges every purchase that was delivered
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // Looks up "token" first and uses "purchaseToken" as the fallback value.
                String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AckParams params = new AckParams();
                params.token = token;
                BillingConnection client = owner.billingClient;
                Objects.requireNonNull(client);
                // Each purchase gets its own handler. A failure reported for one purchase does not
                // stop the loop, which goes on to the next one.
                AcknowledgeHandler handler = new AcknowledgeHandler(owner);
                if (!client.isConnected()) {
                    handler.onResult(BillingResults.notConnected);
                } else if (TextUtils.isEmpty(params.token)) {
                    BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
                    handler.onResult(BillingResults.invalidToken);
                } else if (!client.ackSupported) {
                    handler.onResult(BillingResults.ackUnsupported);
                } else if (client.runAsync(new AcknowledgeTask(client, params, handler), 30000L, new AcknowledgeTimeout(handler, 0), client.uiHandler()) == null) {
                    handler.onResult(client.currentErrorResult());
                }
            }
        }
    }
}
