package wearmodel;

/**
 * Stand-in for the wearable API's answer to a sent message.
 */
public final class SendMessageResult {

    /** Whether the call succeeded. */
    public static final class Status {
        private final boolean success;

        Status(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    private final Status status;

    public SendMessageResult(boolean success) {
        status = new Status(success);
    }

    public Status getStatus() {
        return status;
    }
}
