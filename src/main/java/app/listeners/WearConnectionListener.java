/*
 * Stores the watch status reported by the wear layer in two activity flags. Not connected clears
 * wearConnected and logs the change. App installed sets both flags to true. App not installed
 * logs, sets wearConnected to true and wearAppInstalled to false, so wearConnected alone does not
 * mean the app is on the watch.
 */
package app.listeners;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import app.utils.UiUtils;

import wear.WearStatusListener;

public final class WearConnectionListener implements WearStatusListener {

    public final GlitterSelectWatchBGActivity activity;

    public WearConnectionListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNotConnected() {
        UiUtils.log(this.activity, "app", "isWearConnected :: false");
        // wearAppInstalled keeps whatever value it had before.
        this.activity.wearConnected = false;
    }

    @Override
    public final void onAppInstalled() {
        this.activity.wearAppInstalled = true;
        this.activity.wearConnected = true;
    }

    @Override
    public final void onAppNotInstalled() {
        GlitterSelectWatchBGActivity owner;

        UiUtils.log(activity, "app", "isWearAppInstalled :: false");

        owner = this.activity;
        owner.wearConnected = true;
        owner.wearAppInstalled = false;
    }
}
