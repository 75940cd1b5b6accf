package internal;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Play billing library's logging and response reading.
 */
public final class BillingLog {

    private BillingLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The response code of a service answer; 6 (error) when there is no answer. */
    public static int responseCode(Bundle response, String tag) {
        if (response == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        return response.getInt("RESPONSE_CODE", 0);
    }

    public static String debugMessage(Bundle response, String tag) {
        return response == null || response.getString("DEBUG_MESSAGE") == null ? "" : response.getString("DEBUG_MESSAGE");
    }
}
