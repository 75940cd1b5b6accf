/*
 * Handles a list pick for one of two screens, chosen by type. With type 0 the position becomes the
 * second complication slot on the complication screen. The preview watch is then given both slot
 * icons and the complication color before a redraw. With any other type the position becomes the
 * top-right shortcut on the shortcut screen. Both branches set settingsChanged.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.customviews.GlitterWatchView;

public final class ShortcutTopRightItemListener implements AdapterView.OnItemClickListener {

    public final int type;
    /**
     * Must be a GlitterComplicationActivity when type is 0 and a GlitterShortcutActivity
     * otherwise, or the cast in onItemClick throws.
     */
    public final ConfigActivityBase activity;

    public ShortcutTopRightItemListener(ConfigActivityBase activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // type 0: second complication slot, any other type: top-right shortcut
        switch (type) {
            case 0:
                ConfigActivityBase configActivityBase = activity;
                GlitterComplicationActivity complicationActivity = (GlitterComplicationActivity) configActivityBase;
                complicationActivity.settingsChanged = true;
                complicationActivity.secondComplicationIndex = position;

                GlitterWatchView watchView = complicationActivity.getBinding().watchView;
                // The first slot's icon is looked up again from its stored index so both slots are
                // passed together; 0 is the fallback id. Example: position 2 with
                // firstComplicationIndex 4 passes icons 4 and 2.
                int resId = complicationActivity.getComplicationIcons().getResourceId(complicationActivity.firstComplicationIndex, 0);
                int drawableId = complicationActivity.getComplicationIcons().getResourceId(complicationActivity.secondComplicationIndex, 0);
                String str = complicationActivity.complicationColor;

                watchView.setComplications(resId, drawableId, str);
                watchView.invalidate();
                break;
            default:
                GlitterShortcutActivity shortcutActivity = (GlitterShortcutActivity) activity;
                shortcutActivity.settingsChanged = true;
                shortcutActivity.topRightIndex = position;
                shortcutActivity.getBinding().watchView.setTopRight(shortcutActivity.getShortcutIcon(position));
                break;
        }
    }
}
