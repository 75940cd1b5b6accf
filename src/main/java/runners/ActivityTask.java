/*
 * Pairs a GlitterShortcutActivity with a step number for ScreenStep, which holds all of this
 * class's behaviour.
 */
package runners;

import base.ScreenStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;

/**
 * A deferred step of GlitterShortcutActivity.
 */
public final class ActivityTask extends ScreenStep {

    public ActivityTask(GlitterShortcutActivity activity, int step) {
        super(activity, step);
    }
}
