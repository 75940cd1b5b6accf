package billing;

import java.util.List;

/**
 * Stand-in for the Play billing library's listeners of a query: product details or owned
 * purchases.
 */
public interface ResultListener {

    void onResult(BillingOutcome billingResult, List list);
}
