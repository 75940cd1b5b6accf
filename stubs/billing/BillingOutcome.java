package billing;

/**
 * Stand-in for the Play billing library's result: a response code (0 is OK) and a debug message.
 */
public final class BillingOutcome {

    public int code;
    public String debugMessage;
}
