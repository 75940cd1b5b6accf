/*
 * Handles the setup and loss callbacks of the billing connection for the subscribe screen. When
 * setup succeeds (code 0), it builds a one-item query for the in-app product "all_features" and
 * runs it on the activity's billing client. Every outcome goes to a ProductDetailsHandler: not
 * connected, unsupported, not scheduled, or the async result. When the service is lost, it tears
 * down the client's broadcast manager, service binding and executor, then connects again with a
 * new listener of this same type, so a successful reconnect runs the query again.
 */
package app.listeners;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.ConnectionListener;
import billing.ProductQuery;
import billing.ProductQueryTask;
import billing.ProductQueryTimeout;

import collect.FixedList;

import details.ProductDetailsHandler;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import internal.BillingLog;
import internal.ImmutableItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class BillingSetupListener implements ConnectionListener {

    public final GlitterSubscribeActivity activity;
    public BillingSetupListener(GlitterSubscribeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onSetupDone(BillingOutcome billingResult) {
        // A non-zero setup code is ignored: there is no query, no retry and no handler call.
        if (billingResult.code == 0) {
            GlitterSubscribeActivity owner = this.activity;
            Objects.requireNonNull(owner);
            // Queries the details of the single in-app product
            ProductQuery.Builder builder = new ProductQuery.Builder();
            ProductQuery.Item[] items = new ProductQuery.Item[1];
            ProductQuery.Item.Builder itemBuilder = new ProductQuery.Item.Builder();
            itemBuilder.productId = "all_features";
            itemBuilder.productType = "inapp";
            items[0] = new ProductQuery.Item(itemBuilder);
            FixedList productList = FixedList.of(items);
            // With one fixed item this check and the same-type check below pass. If items are
            // added, an empty list or mixed types such as "inapp" plus "subs" (a set of size 2)
            // throw IllegalArgumentException.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet hashSet = new HashSet();
            for (ProductQuery.Item item : (FixedList<ProductQuery.Item>) productList) {
                // Entries of type "play_pass_subs" are left out of the set, so they never count
                // toward the mixed-type rule.
                if (!"play_pass_subs".equals(item.productType)) {
                    hashSet.add(item.productType);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            builder.products = ImmutableItems.copyOf(productList);
            ProductQuery query = new ProductQuery(builder);
            BillingConnection client = owner.billingClient;
            Objects.requireNonNull(client);
            ProductDetailsHandler handler = new ProductDetailsHandler(owner);
            // When the query cannot run, each failure branch calls onResult once with an empty
            // list. The handler therefore gets failures through the same path as real results.
            if (!client.isConnected()) {
                handler.onResult(BillingResults.notConnected, new ArrayList());
            } else if (client.productDetailsSupported) {
                // The query runs with a 30000 ms timeout, reported through ProductQueryTimeout,
                // and callbacks go on the client's UI handler. A null return means the task was
                // not scheduled, so the client's current error result is passed instead.
                if (client.runAsync(new ProductQueryTask(client, query, handler), 30000L, new ProductQueryTimeout(handler, 0), client.uiHandler()) == null) {
                    handler.onResult(client.currentErrorResult(), new ArrayList());
                }
            } else {
                BillingLog.warn("BillingClient", "Querying product details is not supported.");
                handler.onResult(BillingResults.productDetailsUnsupported, new ArrayList());
            }
        }
    }

    @Override
    public final void onServiceLost() {
        // Ends the current connection, then connects again
        BillingConnection client = this.activity.billingClient;
        Objects.requireNonNull(client);
        try {
            client.broadcastManager.destroy();
            if (client.serviceConnection != null) {
                BillingServiceConnection connection = client.serviceConnection;
                // Both fields change while holding the connection's lock, so other code that
                // synchronizes on that lock sees them update together.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // Unbinding needs both a connection and a bound service. When no service is bound,
            // serviceConnection keeps its value.
            if (client.serviceConnection != null && client.service != null) {
                BillingLog.info("BillingClient", "Unbinding from service.");
                client.context.unbindService(client.serviceConnection);
                client.serviceConnection = null;
            }
            client.service = null;
            ExecutorService executorService = client.executor;
            if (executorService != null) {
                executorService.shutdownNow();
                client.executor = null;
            }
        } catch (Exception e) {
            BillingLog.warnError("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            client.connectionState = 3;
        }
        GlitterSubscribeActivity owner = this.activity;
        BillingConnection client2 = owner.billingClient;
        Objects.requireNonNull(client2);
        // A fresh BillingSetupListener is passed, so when the reconnect reports code 0,
        // onSetupDone queries the product details again.
        client2.connect(new BillingSetupListener(owner));
    }
}
