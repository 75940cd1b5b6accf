/*
 * Reacts to a compound button on the complication screen. Checking it hides the settings layout
 * and shows the watch preview's complications; unchecking reverses both. Either way the activity's
 * settingsChanged flag is set.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CompoundButton;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.BaseComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;

public final class ComplicationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final GlitterComplicationActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BaseComplicationActivity complicationActivity = this.activity;
        Intrinsics.checkNotNullParameter(complicationActivity, "this$0");
        // Checked hides the settings layout.
        complicationActivity.getBinding().settingsLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        complicationActivity.getBinding().watchView.setComplicationVisible(isChecked);
        // The flag is set on every toggle, even when a second toggle restores the earlier state,
        // so it records that a toggle happened rather than a net change.
        complicationActivity.settingsChanged = true;
    }

    public ComplicationToggleListener(GlitterComplicationActivity activity) {
        this.activity = activity;
    }
}
