package billing;

/**
 * Stand-in for the Play billing library's listener of an acknowledgement.
 */
public interface AcknowledgeListener {

    void onResult(BillingOutcome billingResult);
}
