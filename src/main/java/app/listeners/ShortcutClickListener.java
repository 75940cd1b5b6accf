/*
 * Opens GlitterShortcutActivity for the current analog background. The intent passes that
 * background's entry from urlList as "selected_url_list" and its index as "selected_pos", and then
 * ActivityUtils.afterStartActivity is called on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.nativetemplates.utils.ActivityUtils;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

public final class ShortcutClickListener implements View.OnClickListener {

    public final GlitterSelectWatchBGActivity activity;
    public ShortcutClickListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        GlitterSelectWatchBGActivity owner = this.activity;
        GlitterSelectWatchBGActivity context = owner.context;
        Intent intent = new Intent(context, GlitterShortcutActivity.class);
        // selectedAnalogIndex must be a valid index into urlList. Otherwise get throws before the
        // activity is started.
        intent.putExtra("selected_url_list", owner.urlList.get(owner.selectedAnalogIndex));
        intent.putExtra("selected_pos", owner.selectedAnalogIndex);
        owner.startActivity(intent);
        ActivityUtils.afterStartActivity(owner);
    }
}
