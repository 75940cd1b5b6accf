/*
 * Bottom-right counterpart of the shortcut item listeners: a picked position is stored in
 * bottomRightIndex, settingsChanged is set, and the preview watch shows that shortcut's icon in
 * its bottom-right corner.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

public final class ShortcutBottomRightItemListener implements AdapterView.OnItemClickListener {

    public final GlitterShortcutActivity activity;

    public ShortcutBottomRightItemListener(GlitterShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int i, long j) {
        GlitterShortcutActivity shortcutActivity = activity;
        // The flag is set on every pick, even when the same position is picked again.
        shortcutActivity.settingsChanged = true;
        shortcutActivity.bottomRightIndex = i;
        shortcutActivity.getBinding().watchView.setBottomRight(shortcutActivity.getShortcutIcon(i));
    }
}
