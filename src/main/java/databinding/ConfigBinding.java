/*
 * Sets activity_config as the given activity's content and looks up each view once, so that
 * screens reach them through final fields. Building it replaces the activity's content, so it must
 * be made once, in onCreate, before any field is used. An id missing from the layout leaves its
 * field null.
 */
package databinding;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.customviews.GlitterWatchView;

/**
 * The views of the complication and shortcut screens (activity_config): each screen shows its
 * own section, and the preview shows both.
 */
public final class ConfigBinding {

    public final TextView txtTitle;
    public final View btnBackground;
    public final View btnSave;
    public final GlitterWatchView watchView;
    public final View complicationSection;
    /**
     * ConfigActivityBase reads its checked state to decide whether settingsLayout shows, and to
     * build the settings message.
     */
    public final SwitchCompat complicationToggle;
    /**
     * Holds the icons of the first complication slot; gridSecond holds those of the second slot.
     */
    public final GridView gridFirst;
    public final GridView gridSecond;
    /**
     * ConfigActivityBase shows this only while complicationToggle is off.
     */
    public final View settingsLayout;
    public final View shortcutSection;
    public final SwitchCompat shortcutToggle;
    /**
     * This and the next three grids hold the icons for the four shortcut corners.
     */
    public final GridView gridTopLeft;
    public final GridView gridTopRight;
    public final GridView gridBottomLeft;
    public final GridView gridBottomRight;
    /**
     * ConfigActivityBase shows this only while shortcutToggle is off.
     */
    public final View shortcutOverlay;
    /**
     * Reads "Apply" or "Apply (premium)", depending on whether the user is subscribed.
     */
    public final TextView btnApply;

    public ConfigBinding(Activity activity) {
        // The content is set first so that every findViewById below searches this layout.
        activity.setContentView(R.layout.activity_config);
        txtTitle = activity.findViewById(R.id.txtTitle);
        btnBackground = activity.findViewById(R.id.btnBackground);
        btnSave = activity.findViewById(R.id.btnSave);
        watchView = activity.findViewById(R.id.watchView);
        complicationSection = activity.findViewById(R.id.complicationSection);
        complicationToggle = activity.findViewById(R.id.complicationToggle);
        gridFirst = activity.findViewById(R.id.gridFirst);
        gridSecond = activity.findViewById(R.id.gridSecond);
        settingsLayout = activity.findViewById(R.id.settingsLayout);
        shortcutSection = activity.findViewById(R.id.shortcutSection);
        shortcutToggle = activity.findViewById(R.id.shortcutToggle);
        gridTopLeft = activity.findViewById(R.id.gridTopLeft);
        gridTopRight = activity.findViewById(R.id.gridTopRight);
        gridBottomLeft = activity.findViewById(R.id.gridBottomLeft);
        gridBottomRight = activity.findViewById(R.id.gridBottomRight);
        shortcutOverlay = activity.findViewById(R.id.shortcutOverlay);
        btnApply = activity.findViewById(R.id.btnApply);
    }
}
