package app.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Small helpers the screens share: a log line, a short toast and a null check with a message.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static void log(Context context, String tag, String message) {
        Log.d(tag, context.getClass().getSimpleName() + ": " + message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
