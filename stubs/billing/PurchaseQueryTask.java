package billing;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Play billing library's owned purchases call: asks the store off the main
 * thread and answers the listener on it.
 */
public final class PurchaseQueryTask implements Callable<Void> {

    private final BillingConnection client;
    private final String productType;
    private final ResultListener listener;

    public PurchaseQueryTask(BillingConnection client, String productType, ResultListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        List purchases = client.service.purchases(productType);
        client.uiHandler().post(() -> listener.onResult(BillingResults.ok, purchases));
        return null;
    }
}
