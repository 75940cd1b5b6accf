/*
 * Restores the configuration screen from stored preferences. It redraws the background from
 * selectedUrl, then sets the shortcut toggle and the complication toggle from their saved flags.
 * The preview watch's matching visibility is set from the same flags.
 */
package app.listeners;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;

public final class ToggleStateRefresher implements Runnable {

    public final ConfigActivityBase activity;

    public ToggleStateRefresher(ConfigActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ConfigActivityBase configActivityBase = activity;
        configActivityBase.showWatchBackground(configActivityBase.selectedUrl);
        // A missing key reads as false, so when nothing has been stored both toggles start off and
        // the preview hides shortcuts and complications.
        boolean shortcutEnabled = configActivityBase.getAppPreferences().getBoolean("toggle_button_status", false);
        configActivityBase.getBinding().shortcutToggle.setChecked(shortcutEnabled);
        configActivityBase.getBinding().watchView.setShortCutVisible(shortcutEnabled);
        boolean complicationEnabled = configActivityBase.getAppPreferences().getBoolean("toggle_button_complication_status", false);
        configActivityBase.getBinding().complicationToggle.setChecked(complicationEnabled);
        configActivityBase.getBinding().watchView.setComplicationVisible(complicationEnabled);
    }
}
