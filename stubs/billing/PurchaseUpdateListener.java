package billing;

import java.util.List;

/**
 * Stand-in for the Play billing library's listener of purchase updates: how a billing flow ended,
 * with the purchases it delivered (or null).
 */
public interface PurchaseUpdateListener {

    void onPurchaseUpdate(BillingOutcome billingResult, List list);
}
