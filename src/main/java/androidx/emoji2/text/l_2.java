package androidx.emoji2.text;

import base.ScreenStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

/**
 * A deferred step of GlitterSplashActivity.
 */
public final class l_2 extends ScreenStep {

    public l_2(GlitterSplashActivity activity, int step) {
        super(activity, step);
    }
}
