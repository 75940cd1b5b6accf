/*
 * Binds a step number to GlitterSplashActivity, so that running this Runnable calls its runStep
 * with that number.
 */
package delayed;

import base.ScreenStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

/**
 * A deferred step of GlitterSplashActivity.
 */
public final class SplashStep extends ScreenStep {

    public SplashStep(GlitterSplashActivity activity, int step) {
        super(activity, step);
    }
}
