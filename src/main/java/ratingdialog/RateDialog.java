package ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app: Rate opens the store page, Later closes the dialog.
 */
public final class RateDialog {

    private final String storeUri;

    public RateDialog(String storeUri) {
        this.storeUri = storeUri;
    }

    /** Shows the dialog; cancelable says whether a tap outside it closes it too. */
    public Dialog show(Context context, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Enjoying the app?")
                .setMessage("Please rate it in the store.")
                .setPositiveButton("Rate", (d, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri))))
                .setNegativeButton("Later", null)
                .create();
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
