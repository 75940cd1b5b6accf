/*
 * Asks the in-process store stub, not the store app's service.
 */
package b3;

import android.os.Bundle;

import billing.BillingConnection;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play billing library's plain buy request.
 */
public class m_2 implements Callable<Bundle> {

    private final BillingConnection client;
    private final String productId;
    private final String productType;

    public m_2(BillingConnection client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() throws Exception {
        return client.service.buyIntent(productId, productType);
    }
}
