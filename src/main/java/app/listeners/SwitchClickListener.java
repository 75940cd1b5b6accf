/*
 * One click listener serves two screens, chosen by mode. Mode 0 treats the target as the
 * watch-background picker and opens the complication screen for the selected background. Any other
 * mode treats the target as the subscribe screen and acts as its back button. The target must
 * match the mode, because each branch casts it to a specific activity class and a mismatch throws
 * ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.nativetemplates.utils.ActivityUtils;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                GlitterSelectWatchBGActivity watchBgActivity = (GlitterSelectWatchBGActivity) this.target;
                Intrinsics.checkNotNullParameter(watchBgActivity, "this$0");
                GlitterSelectWatchBGActivity context = watchBgActivity.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                Intent intent = new Intent(context, GlitterComplicationActivity.class);
                // The selected URL and its index travel as the extras "selected_url_list" and
                // "selected_pos". selectedAnalogIndex must be a valid index into urlList, or get
                // throws before anything starts.
                intent.putExtra("selected_url_list", watchBgActivity.urlList.get(watchBgActivity.selectedAnalogIndex));
                intent.putExtra("selected_pos", watchBgActivity.selectedAnalogIndex);
                watchBgActivity.startActivity(intent);
                // afterStartActivity is called only after startActivity has been issued for the
                // new screen.
                ActivityUtils.afterStartActivity(watchBgActivity);
                return;
            default:
                GlitterSubscribeActivity subscribeActivity = (GlitterSubscribeActivity) this.target;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                subscribeActivity.onBackPressed();
                return;
        }
    }

    public SwitchClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
