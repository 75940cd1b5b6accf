package billing;

/**
 * Stand-in for the Play billing library's fixed results.
 */
public final class BillingResults {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;
    /**
     * The library's codes 2 (service unavailable) and 3 (billing unavailable) have no constant in
     * this stub.
     */
    public static final int FEATURE_NOT_SUPPORTED = -2;

    public static final BillingOutcome ok = of(OK, "");
    public static final BillingOutcome notConnected = of(-1, "Service connection is disconnected.");
    public static final BillingOutcome timeout = of(-3, "Timeout communicating with service.");
    public static final BillingOutcome error = of(ERROR, "An internal error occurred.");
    public static final BillingOutcome alreadyConnecting = of(DEVELOPER_ERROR, "Client is already connecting.");
    public static final BillingOutcome invalidToken = of(DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingOutcome invalidProductType = of(DEVELOPER_ERROR, "Product type must be provided.");
    public static final BillingOutcome productDetailsUnsupported = of(FEATURE_NOT_SUPPORTED, "Querying product details is not supported.");
    public static final BillingOutcome ackUnsupported = of(FEATURE_NOT_SUPPORTED, "Acknowledging purchases is not supported.");
    public static final BillingOutcome subscriptionsUnsupported = of(FEATURE_NOT_SUPPORTED, "Subscriptions are not supported.");
    public static final BillingOutcome extraParamsUnsupported = of(FEATURE_NOT_SUPPORTED, "Extra params for buy intent are not supported.");
    public static final BillingOutcome multiItemUnsupported = of(FEATURE_NOT_SUPPORTED, "Multi-item purchases are not supported.");
    public static final BillingOutcome offerTokenUnsupported = of(FEATURE_NOT_SUPPORTED, "Offer tokens are not supported.");

    private BillingResults() {
    }

    public static BillingOutcome of(int code, String debugMessage) {
        BillingOutcome outcome = new BillingOutcome();
        outcome.code = code;
        outcome.debugMessage = debugMessage;
        return outcome;
    }
}
