package billing;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Play billing library's product details call: asks the store off the main
 * thread and answers the listener on it.
 */
public final class ProductQueryTask implements Callable<Void> {

    private final BillingConnection client;
    private final ProductQuery query;
    private final ResultListener listener;

    public ProductQueryTask(BillingConnection client, ProductQuery query, ResultListener listener) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List details = client.service.productDetails(query.products);
        client.uiHandler().post(() -> listener.onResult(BillingResults.ok, details));
        return null;
    }
}
