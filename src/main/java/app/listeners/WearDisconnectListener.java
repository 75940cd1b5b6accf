/*
 * Listens to a PromptHelper prompt for the activity. Confirming asks the activity's WearHelper to
 * reconnect, and cancelling does nothing, so the connection flags stay unchanged.
 */
package app.listeners;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import helpers.PromptHelper;

public final class WearDisconnectListener implements PromptHelper.Listener {

    public final GlitterSelectWatchBGActivity activity;
    public WearDisconnectListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // The connection flags change only when the reconnect triggers WearConnectionListener
        // callbacks.
        this.activity.getWearHelper().reconnect();
    }
}
