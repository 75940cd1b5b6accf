/*
 * Confirm button for a dialog shared by two configuration screens, picked by type. Type 0 redraws
 * the complication screen's watch background from its selected URL. Any other type saves the
 * shortcut screen's settings from its toggle. Both branches dismiss the dialog afterwards.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final ConfigActivityBase activity;
    public final Dialog dialog;
    /**
     * Branch selector: the activity must be a GlitterComplicationActivity for 0 and a
     * GlitterShortcutActivity for any other value, or the cast in onClick throws.
     */
    public final int type;

    public DialogConfirmClickListener(ConfigActivityBase activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // type 0: complication screen, any other type: shortcut screen
        switch (type) {
            case 0:
                ConfigActivityBase glitterComplicationActivity = activity;
                GlitterComplicationActivity complicationActivity = (GlitterComplicationActivity) glitterComplicationActivity;
                Dialog dialog = this.dialog;
                complicationActivity.showWatchBackground(complicationActivity.selectedUrl);
                dialog.dismiss();
                break;
            default:
                ConfigActivityBase glitterShortcutActivity = activity;
                GlitterShortcutActivity activity1 = (GlitterShortcutActivity) glitterShortcutActivity;
                Dialog dialog1 = this.dialog;
                // The toggle state is read when the button is clicked, not when the listener was
                // built.
                activity1.saveSettings(activity1.getBinding().shortcutToggle.isChecked());
                dialog1.dismiss();
                break;
        }
    }

}
