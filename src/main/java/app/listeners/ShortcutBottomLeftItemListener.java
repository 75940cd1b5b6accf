/*
 * When a shortcut is picked from a list, stores its position as the bottom-left shortcut, marks
 * the settings as changed and shows the matching icon in the preview watch.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

public final class ShortcutBottomLeftItemListener implements AdapterView.OnItemClickListener {

    public final GlitterShortcutActivity activity;

    public ShortcutBottomLeftItemListener(GlitterShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long j) {
        GlitterShortcutActivity shortcutActivity = activity;
        shortcutActivity.settingsChanged = true;
        shortcutActivity.bottomLeftIndex = i;
        // The icon comes from getShortcutIcon with the same position that was just stored.
        shortcutActivity.getBinding().watchView.setBottomLeft(shortcutActivity.getShortcutIcon(i));
    }
}
