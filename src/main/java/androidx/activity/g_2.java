package androidx.activity;

import base.ScreenStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

/**
 * A deferred step of GlitterSplashActivity.
 */
public final class g_2 extends ScreenStep {

    public g_2(GlitterSplashActivity activity, int step) {
        super(activity, step);
    }
}
