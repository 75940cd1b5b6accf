/*
 * Adds only a constructor typed to GlitterSelectWatchBGActivity, whose runStep prompts on steps 1
 * and 3 and shows the failure toast for any other step.
 */
package tasks;

import base.ScreenStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

/**
 * A deferred step of GlitterSelectWatchBGActivity.
 */
public final class DelayedAction extends ScreenStep {

    public DelayedAction(GlitterSelectWatchBGActivity activity, int step) {
        super(activity, step);
    }
}
