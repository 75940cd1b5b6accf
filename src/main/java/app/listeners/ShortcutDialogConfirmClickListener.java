/*
 * Confirm button of a shortcut-screen dialog: it redraws the watch background from the activity's
 * currently selected URL, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

public final class ShortcutDialogConfirmClickListener implements View.OnClickListener {

    public final GlitterShortcutActivity activity;
    public final Dialog dialog;

    public ShortcutDialogConfirmClickListener(GlitterShortcutActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GlitterShortcutActivity glitterShortcutActivity = activity;
        Dialog dialog = this.dialog;
        // selectedUrl is read at click time, so it reflects the latest background choice rather
        // than the one in place when the dialog opened.
        glitterShortcutActivity.showWatchBackground(glitterShortcutActivity.selectedUrl);
        dialog.dismiss();
    }
}
