package b3;

import android.os.Bundle;

import billing.BillingConnection;

/**
 * Stand-in for the Play billing library's buy request with extra parameters; the store stand-in
 * answers it as the plain one.
 */
public final class l_2 extends m_2 {

    public l_2(BillingConnection client, int apiVersion, String productId, String productType, d_2 params, Bundle extraParams) {
        super(client, productId, productType);
    }
}
