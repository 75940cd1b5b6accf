/*
 * Supplies the complication screens' saving and settings message, both drawn from the toggle and
 * the two slot indices.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

/**
 * The complication part of the config screens: what is saved and what is sent.
 */
public abstract class BaseComplicationActivity extends ConfigActivityBase {

    @Override
    public void saveSettings(boolean enabled) {
        // These keys are the same ones ConfigActivityBase reads in onCreate.
        getAppPreferences().putBoolean("toggle_button_complication_status", enabled);
        getAppPreferences().putInt("first_complication", firstComplicationIndex);
        getAppPreferences().putInt("second_complication", secondComplicationIndex);
    }

    @Override
    protected String settingsMessage() {
        // For example, toggle on with slots 0 and 1 gives
        // "complication_status=true;first_complication=0;second_complication=1".
        return "complication_status=" + getBinding().complicationToggle.isChecked()
                + ";first_complication=" + firstComplicationIndex
                + ";second_complication=" + secondComplicationIndex;
    }
}
