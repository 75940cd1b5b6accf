/*
 * Receives the outcome of a watch face send and moves the follow-up onto the main thread. Success
 * posts an ActivityAction and failure posts an ActivityTask for the activity, each with its own
 * integer argument. Because both are posted through a main-looper Handler, the callbacks can be
 * invoked from any thread.
 */
package app.listeners;

import actions.ActivityAction;
import actions.ActivityTask;

import android.os.Handler;
import android.os.Looper;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import wear.WearHelper;

public final class WearCallbackHandler implements WearHelper.Callback {

    public final GlitterSelectWatchBGActivity activity;
    public WearCallbackHandler(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        new Handler(Looper.getMainLooper()).post(new ActivityAction(this.activity, 3));
    }

    @Override
    public final void onFailure() {
        new Handler(Looper.getMainLooper()).post(new ActivityTask(this.activity, 4));
    }
}
