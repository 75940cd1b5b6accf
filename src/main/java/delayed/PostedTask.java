/*
 * Binds a step number to GlitterComplicationActivity, so that running this Runnable calls its
 * runStep with that number.
 */
package delayed;

import base.ScreenStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;

/**
 * A deferred step of GlitterComplicationActivity.
 */
public final class PostedTask extends ScreenStep {

    public PostedTask(GlitterComplicationActivity activity, int step) {
        super(activity, step);
    }
}
