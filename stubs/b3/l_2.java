package b3;

import android.os.Bundle;

import billing.BillingConnection;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play billing library's buy request with extra parameters.
 */
public final class l_2 implements Callable<Bundle> {

    private final BillingConnection client;
    private final String productId;
    private final String productType;

    public l_2(BillingConnection client, int apiVersion, String productId, String productType, d_2 params, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() throws Exception {
        return client.service.buyIntent(productId, productType);
    }
}
