/*
 * Click handler for the shortcut on/off toggle. It marks the settings as changed and hides the
 * shortcut overlay while the toggle is checked, showing it while unchecked. It also makes the
 * preview's shortcuts follow the toggle.
 */
package app.listeners;

import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

public final class ShortcutToggleClickListener implements View.OnClickListener {

    public final GlitterShortcutActivity activity;

    public ShortcutToggleClickListener(GlitterShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConfigActivityBase configActivityBase = activity;
        configActivityBase.settingsChanged = true;
        // Checked means shortcuts are on, so the overlay is hidden; unchecked shows it.
        if (configActivityBase.getBinding().shortcutToggle.isChecked()) {
            configActivityBase.getBinding().shortcutOverlay.setVisibility(View.GONE);
        } else {
            configActivityBase.getBinding().shortcutOverlay.setVisibility(View.VISIBLE);
        }
        configActivityBase.getBinding().watchView.setShortCutVisible(configActivityBase.getBinding().shortcutToggle.isChecked());
    }
}
