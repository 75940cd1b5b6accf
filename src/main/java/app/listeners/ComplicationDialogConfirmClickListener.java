/*
 * Confirm button of a dialog on the complication screen: it saves the settings using the current
 * state of the complication toggle, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;

public final class ComplicationDialogConfirmClickListener implements View.OnClickListener {

    public final GlitterComplicationActivity activity;
    public final Dialog dialog;

    public ComplicationDialogConfirmClickListener(GlitterComplicationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        GlitterComplicationActivity glitterComplicationActivity = activity;
        Dialog dialog = this.dialog;
        // The toggle is read at click time, so the saved value is whatever the user left it at
        // while the dialog was open.
        glitterComplicationActivity.saveSettings(glitterComplicationActivity.getBinding().complicationToggle.isChecked());
        dialog.dismiss();
    }
}
