package app.listeners;

import a6.f8_2;

import com.google.nativetemplates.utils.BaseApplication;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

public final class SplashAdCallback implements BaseApplication.OnAdFlowFinishedListener {
    public final GlitterSplashActivity activity;

    public SplashAdCallback(GlitterSplashActivity activity) {
        this.activity = activity;
    }

    public final void onAdFlowFinished() {
        GlitterSplashActivity splashActivity = this.activity;
        f8_2.g(splashActivity, "this$0");
        GlitterSplashActivity.openNextScreen(splashActivity);
    }
}
