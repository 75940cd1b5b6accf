/*
 * Carries the end of the app-open-ad flow back to the splash screen by calling
 * GlitterSplashActivity.openNextScreen for the activity it was built with. SplashCountdownTimer
 * calls it directly when no ad is ready, and hands it to AppOpenAdCallback when an ad is shown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.google.nativetemplates.utils.BaseApplication;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

public final class SplashAdCallback implements BaseApplication.OnAdFlowFinishedListener {
    public final GlitterSplashActivity activity;

    public SplashAdCallback(GlitterSplashActivity activity) {
        this.activity = activity;
    }

    public final void onAdFlowFinished() {
        GlitterSplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        GlitterSplashActivity.openNextScreen(splashActivity);
    }
}
