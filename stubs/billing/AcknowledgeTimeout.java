package billing;

/**
 * Stand-in for the Play billing library's timeout of the acknowledge call: the listener hears a
 * timeout.
 */
public final class AcknowledgeTimeout implements Runnable {

    private final AcknowledgeListener listener;

    /** The second argument names the call's variant; the stand-in has one. */
    public AcknowledgeTimeout(AcknowledgeListener listener, int variant) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(BillingResults.timeout);
    }
}
