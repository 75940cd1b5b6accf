package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import b3.f_2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the store's billing service, which can't run here. Its catalogue has one product,
 * "all_features" (inapp). It answers unpaid: it holds no purchase and no billing flow ends in one;
 * only {@link #holdPurchase}, a test's own call, makes it hold a purchase. What it holds is kept
 * in its own preferences file, as the store keeps purchases across starts of the app.
 */
public final class StoreService {

    public static final ComponentName COMPONENT = new ComponentName("com.android.vending", "billing.StoreService");
    public static final String PRODUCT_ID = "all_features";
    public static final String PRODUCT_TYPE = "inapp";
    public static final String PRICE = "$1.99";
    private static final String FILE_NAME = "store_stand_in";

    private final Context context;

    public StoreService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The details of the asked products that the catalogue has. */
    public List<f_2> productDetails(List<ProductQuery.Item> items) {
        List<f_2> details = new ArrayList<>();
        for (ProductQuery.Item item : items) {
            if (inCatalogue(item.productId, item.productType)) {
                details.add(new f_2(PRODUCT_ID, PRODUCT_TYPE, context.getPackageName(), PRICE, "offer-" + PRODUCT_ID));
            }
        }
        return details;
    }

    /** The held purchases of that type. */
    public List<Purchase> purchases(String productType) throws JSONException {
        List<Purchase> owned = new ArrayList<>();
        if (PRODUCT_TYPE.equals(productType)) {
            JSONArray held = held();
            for (int i = 0; i < held.length(); i++) {
                owned.add(new Purchase(held.getJSONObject(i).toString()));
            }
        }
        return owned;
    }

    /**
     * The answer to a buy request: 0 opens the store's purchase screen (ProxyBillingActivity),
     * which takes no payment here; an unknown or already held product is refused.
     */
    public Bundle buyIntent(String productId, String productType) throws JSONException {
        Bundle response = new Bundle();
        int code = !inCatalogue(productId, productType) ? BillingResults.ITEM_UNAVAILABLE
                : findHeld(held(), productId, "productId") >= 0 ? BillingResults.ITEM_ALREADY_OWNED : BillingResults.OK;
        response.putInt("RESPONSE_CODE", code);
        return response;
    }

    /** Acknowledges a held purchase; 8 (not owned) when no held purchase has that token. */
    public int acknowledge(String token) throws JSONException {
        JSONArray held = held();
        int index = findHeld(held, token, "purchaseToken");
        if (index < 0) {
            return BillingResults.ITEM_NOT_OWNED;
        }
        held.getJSONObject(index).put("acknowledged", true);
        save(held);
        return BillingResults.OK;
    }

    /**
     * For tests only: the store holds a purchase of the product and delivers it to the app, as
     * when a payment made elsewhere completes.
     */
    public static Purchase holdPurchase(Context context, String productId) throws JSONException {
        StoreService store = new StoreService(context);
        JSONObject purchase = new JSONObject()
                .put("orderId", "stand-in." + UUID.randomUUID())
                .put("packageName", store.context.getPackageName())
                .put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", "token-" + UUID.randomUUID())
                .put("acknowledged", false);
        JSONArray held = store.held().put(purchase);
        store.save(held);
        ArrayList<String> delivered = new ArrayList<>();
        delivered.add(purchase.toString());
        store.context.sendBroadcast(BroadcastManager.update(store.context, BillingResults.OK, "", delivered));
        return new Purchase(purchase.toString());
    }

    private static boolean inCatalogue(String productId, String productType) {
        return PRODUCT_ID.equals(productId) && PRODUCT_TYPE.equals(productType);
    }

    private static int findHeld(JSONArray held, String value, String key) throws JSONException {
        for (int i = 0; i < held.length(); i++) {
            if (held.getJSONObject(i).getString(key).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private SharedPreferences file() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private JSONArray held() throws JSONException {
        return new JSONArray(file().getString("purchases", "[]"));
    }

    private void save(JSONArray held) {
        file().edit().putString("purchases", held.toString()).apply();
    }
}
