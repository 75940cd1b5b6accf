/*
 * Binds a step number to GlitterSelectWatchBGActivity, so that running this Runnable later calls
 * that screen's runStep with that number.
 */
package actions;

import base.ScreenStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

/**
 * A deferred step of GlitterSelectWatchBGActivity.
 */
public final class ActivityAction extends ScreenStep {

    public ActivityAction(GlitterSelectWatchBGActivity activity, int step) {
        super(activity, step);
    }
}
