package app.listeners;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.nativetemplates.utils.BaseApplication;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

import java.util.Objects;

public final class SplashCountdownTimer extends CountDownTimer {
    public final GlitterSplashActivity activity;
    @Override
    public final void onFinish() {
        GlitterSplashActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Application application = activity.getApplication();
        if (!(application instanceof com.google.nativetemplates.utils.BaseApplication)) {
            Log.e(activity.TAG, "Failed to cast application to BaseApplication.");
            GlitterSplashActivity.openNextScreen(activity);
            return;
        }
        com.google.nativetemplates.utils.BaseApplication baseApplication = (com.google.nativetemplates.utils.BaseApplication) application;
        GlitterSplashActivity callbackActivity = activity;
        com.google.nativetemplates.utils.BaseApplication.OnAdFlowFinishedListener onAdFinishedCallback = new SplashAdCallback(callbackActivity);
        Objects.requireNonNull(baseApplication);
        BaseApplication.AppOpenAdManager appOpenAdManager = BaseApplication.appOpenAdManager;
        if (appOpenAdManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        } else if (!appOpenAdManager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            onAdFinishedCallback.onAdFlowFinished();
            appOpenAdManager.loadAd(callbackActivity);
            return;
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAdManager.appOpenAd.a(new com.google.nativetemplates.utils.AppOpenAdCallback(appOpenAdManager, onAdFinishedCallback, callbackActivity));
            appOpenAdManager.isShowingAd = true;
            appOpenAdManager.appOpenAd.b(callbackActivity);
            return;
        }
    }

    public SplashCountdownTimer(GlitterSplashActivity activity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        GlitterSplashActivity activity = this.activity;
        long secondsRemaining = millisUntilFinished / 1000;
        Objects.requireNonNull(activity);
    }
}
