/*
 * Sends the watch face through the activity's WearHelper, with a WearCallbackHandler to receive
 * the outcome. 500 ms later it posts a DelayedAction for the activity on the clicked view.
 */
package app.listeners;

import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import tasks.DelayedAction;

public final class ToolbarActionListener implements View.OnClickListener {
    public final GlitterSelectWatchBGActivity activity;
    public ToolbarActionListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        GlitterSelectWatchBGActivity owner = this.activity;
        owner.getWearHelper().sendWatchFace(owner, new WearCallbackHandler(owner));
        // The delayed action is queued as soon as sendWatchFace returns, without waiting for the
        // callback handler.
        it.postDelayed(new DelayedAction(owner, 1), 500L);
    }
}
