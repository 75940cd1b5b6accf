package billing;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play billing library's acknowledge call: asks the store off the main thread
 * and answers the listener on it.
 */
public final class AcknowledgeTask implements Callable<Void> {

    private final BillingConnection client;
    private final AckParams params;
    private final AcknowledgeListener listener;

    public AcknowledgeTask(BillingConnection client, AckParams params, AcknowledgeListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        int code = client.service.acknowledge(params.token);
        client.uiHandler().post(() -> listener.onResult(code == BillingResults.OK ? BillingResults.ok
                : BillingResults.of(code, "The purchase is not owned.")));
        return null;
    }
}
