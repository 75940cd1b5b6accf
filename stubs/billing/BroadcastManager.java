/*
 * Turns each broadcast sent within this app into a result and purchase list for the listener; a
 * missing code reads as an error, and purchase JSON that fails to parse is logged and dropped.
 */
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.billingclient.api.Purchase;

import internal.BillingLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Stand-in for the Play billing library's receiver of purchase updates: the store stand-in tells
 * how a billing flow ended, and which purchases it delivered, by a broadcast to this app.
 */
public final class BroadcastManager extends BroadcastReceiver {

    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final PurchaseUpdateListener listener;
    private final Context context;
    private boolean registered;

    BroadcastManager(Context context, PurchaseUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The broadcast of a flow's end, with the delivered purchases' JSON (or null). */
    public static Intent update(Context context, int code, String debugMessage, ArrayList<String> purchases) {
        return new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("RESPONSE_CODE", code)
                .putExtra("DEBUG_MESSAGE", debugMessage)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
    }

    void register() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    public void destroy() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        BillingOutcome result = BillingResults.of(intent.getIntExtra("RESPONSE_CODE", BillingResults.ERROR),
                intent.getStringExtra("DEBUG_MESSAGE"));
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    BillingLog.warnError("BillingClient", "Got an invalid purchase", e);
                }
            }
        }
        listener.onPurchaseUpdate(result, purchases);
    }
}
