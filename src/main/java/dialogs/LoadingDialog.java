/*
 * Builds a progress spinner beside a text in a dialog, without showing it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The dialog that shows while settings go to the watch.
 */
public final class LoadingDialog {

    public final Dialog loadDialog;

    public LoadingDialog(Context context) {
        LinearLayout content = new LinearLayout(context);
        // Padding values are in pixels.
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("Sending to your watch…");
        text.setPadding(32, 0, 0, 0);
        content.addView(text);
        loadDialog = new Dialog(context);
        loadDialog.setContentView(content);
        // Not cancelable, so the back key or an outside tap can't close it; ConfigActivityBase
        // dismisses it once the settings have been sent.
        loadDialog.setCancelable(false);
    }
}
