package billing;

import java.util.ArrayList;

/**
 * Stand-in for the Play billing library's timeout of the owned purchases query: the listener hears a timeout
 * and an empty list.
 */
public final class PurchaseQueryTimeout implements Runnable {

    private final ResultListener listener;

    /** The second argument names the call's variant; the stand-in has one. */
    public PurchaseQueryTimeout(ResultListener listener, int variant) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(BillingResults.timeout, new ArrayList());
    }
}
