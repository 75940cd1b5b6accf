/*
 * Subscribe button on the shortcut screen. With a recorded subscription it starts the watch
 * connection and, 500 ms later, posts an ActivityTask with code 2 on the clicked view. Without one
 * it sets openedSubscribe and opens the subscribe screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import runners.ActivityTask;

public final class ShortcutSubscribeClickListener implements View.OnClickListener {

    public final GlitterShortcutActivity activity;

    public ShortcutSubscribeClickListener(GlitterShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlitterShortcutActivity glitterShortcutActivity = activity;
        if (glitterShortcutActivity.getAppPreferences().isSubscribed()) {
            glitterShortcutActivity.getWatchConnector().connect(glitterShortcutActivity, new GlitterShortcutActivity.ConnectCallback(glitterShortcutActivity));
            view.postDelayed(new ActivityTask(glitterShortcutActivity, 2), 500);
            // Returning here keeps a subscribed user from also being sent to the subscribe screen.
            return;
        }
        glitterShortcutActivity.openedSubscribe = true;
        glitterShortcutActivity.startActivity(new Intent(glitterShortcutActivity.context, GlitterSubscribeActivity.class));
    }
}
