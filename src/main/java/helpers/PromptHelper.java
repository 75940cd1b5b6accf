package helpers;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button prompt: the confirm button and the cancel button each close it and tell the
 * listener.
 */
public final class PromptHelper {

    /** Told which button closed the prompt. */
    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    private PromptHelper() {
    }

    public static Dialog show(Context context, String title, String message, String confirm, String cancel, Listener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(cancel, (dialog, which) -> listener.onCancel())
                .show();
    }
}
