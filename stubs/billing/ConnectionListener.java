package billing;

/**
 * Stand-in for the Play billing library's connection listener.
 */
public interface ConnectionListener {

    void onSetupDone(BillingOutcome billingResult);

    void onServiceLost();
}
