/*
 * Reacts to a list item being picked in one of two configuration screens, chosen by type. On the
 * complication screen the position becomes the first complication slot, and the preview watch
 * redraws both slots. On the shortcut screen it becomes the top-left shortcut, and the preview
 * updates that corner. Either way settingsChanged is set; SendMessageRunnable clears it after a
 * successful send.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.customviews.GlitterWatchView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {

    public final int type;
    public final ConfigActivityBase activity;

    public ItemSelectListener(ConfigActivityBase activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // type 0: first complication slot, any other type: top-left shortcut
        switch (type) {
            case 0:
                ConfigActivityBase glitterComplicationActivity = activity;
                GlitterComplicationActivity complicationActivity = (GlitterComplicationActivity) glitterComplicationActivity;
                complicationActivity.settingsChanged = true;
                complicationActivity.firstComplicationIndex = position;

                GlitterWatchView watchView = complicationActivity.getBinding().watchView;
                // Both icons are looked up again from the stored indices, because setComplications
                // takes the pair; 0 is the fallback resource id. Example: picking position 3 while
                // secondComplicationIndex is 1 passes icons 3 and 1.
                int resId = complicationActivity.getComplicationIcons().getResourceId(complicationActivity.firstComplicationIndex, 0);
                int drawableId = complicationActivity.getComplicationIcons().getResourceId(complicationActivity.secondComplicationIndex, 0);
                String str = complicationActivity.complicationColor;

                watchView.setComplications(resId, drawableId, str);
                watchView.invalidate();
                break;
            default:
                GlitterShortcutActivity shortcutActivity = (GlitterShortcutActivity) activity;
                shortcutActivity.settingsChanged = true;
                shortcutActivity.topLeftIndex = position;
                shortcutActivity.getBinding().watchView.setTopLeft(shortcutActivity.getShortcutIcon(position));
                break;
        }
    }
}
