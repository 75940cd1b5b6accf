/*
 * Handles a button click for one of two screens, chosen by the type given at construction. On the
 * complication screen it does one of two things. If a subscription is recorded, it starts the
 * watch connection and schedules a follow-up task. If not, it sends the user to the subscribe
 * screen. On any other screen it closes the tutorial activity.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import base.BaseCompatActivity;

import delayed.PostedTask;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterTutorialActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final BaseCompatActivity target;
    /**
     * Selects the branch in onClick, so target must be the activity class that this branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int type;

    public ActivityClickListener(BaseCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // type 0: complication screen, any other type: tutorial screen
        switch (type) {
            case 0:
                GlitterComplicationActivity glitterComplicationActivity = (GlitterComplicationActivity) target;
                Log.e("My_Complication", "111---: ");
                if (glitterComplicationActivity.getAppPreferences().isSubscribed()) {
                    glitterComplicationActivity.getWatchConnector().connect(glitterComplicationActivity, new GlitterComplicationActivity.ConnectCallback(glitterComplicationActivity));
                    // The follow-up task runs 500 ms after connect is called, on the clicked
                    // view's message queue. It receives the activity and the code 1.
                    view.postDelayed(new PostedTask(glitterComplicationActivity, 1), 500);
                } else {
                    // The flag is set before startActivity, so it is already true when the
                    // subscribe screen takes over.
                    glitterComplicationActivity.openedSubscribe = true;
                    glitterComplicationActivity.startActivity(new Intent(glitterComplicationActivity, GlitterSubscribeActivity.class));
                }
                break;
            default:
                GlitterTutorialActivity glitterTutorialActivity = (GlitterTutorialActivity) target;
                glitterTutorialActivity.finish();
                break;
        }
    }
}
