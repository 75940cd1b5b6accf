/*
 * Applies the 12/24-hour switch. The checked state is saved under "is24Hour", picks the format_24
 * or format_12 drawable for the format image, and is set on the watch preview, which is then
 * redrawn.
 */
package app.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.BaseWearActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.customviews.GlitterWatchView;

public final class FormatCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final GlitterSelectWatchBGActivity activity;

    public FormatCheckedChangeListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BaseWearActivity owner = this.activity;
        Log.e("isChecked", "onCreate: " + isChecked);
        owner.getPrefs().putBoolean("is24Hour", isChecked);
        owner.getBinding().imgFormat.setBackgroundResource(isChecked ? R.drawable.format_24 : R.drawable.format_12);
        GlitterWatchView glitterWatchView = owner.getBinding().watchView;
        // Setting the field does not redraw the view by itself. invalidate() schedules a redraw so
        // the preview picks up the new hour format.
        glitterWatchView.is24Hour = isChecked;
        glitterWatchView.invalidate();
    }
}
