/*
 * Handles the owned-purchase list from billing. A successful result that contains the
 * "all_features" product calls recordSubscribed on the subscribe screen once.
 */
package owned;

import billing.BillingOutcome;
import billing.ResultListener;

import com.android.billingclient.api.Purchase;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import java.util.List;

/**
 * Takes the purchases that the user owns: an owned "all_features" makes the user subscribed.
 */
public final class OwnedPurchasesHandler implements ResultListener {

    private final GlitterSubscribeActivity activity;

    public OwnedPurchasesHandler(GlitterSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingOutcome result, List list) {
        // A failed result changes nothing, so an earlier subscribed state is never cleared here.
        if (result.code != 0) {
            return;
        }
        for (Object each : list) {
            // optString gives "" when "productId" is absent, which never matches. The first match
            // records the subscription and stops the loop.
            if ("all_features".equals(((Purchase) each).c.optString("productId"))) {
                activity.recordSubscribed();
                return;
            }
        }
    }
}
