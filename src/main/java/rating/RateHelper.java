package rating;

import android.content.Context;

import ratingdialog.RateDialog;

/**
 * Makes the rate dialog for this app's store page.
 */
public final class RateHelper {

    private RateHelper() {
    }

    public static RateDialog create(Context context) {
        return new RateDialog("market://details?id=" + context.getPackageName());
    }
}
