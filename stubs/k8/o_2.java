package k8;

import billing.BillingOutcome;
import billing.PurchaseUpdateListener;

import java.util.List;

/**
 * Stand-in: the purchase listener of a billing client made without one. It ignores each update.
 */
public final class o_2 implements PurchaseUpdateListener {

    public static final o_2 k = new o_2();

    @Override
    public void onPurchaseUpdate(BillingOutcome billingResult, List list) {
    }
}
