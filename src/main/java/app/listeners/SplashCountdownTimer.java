/*
 * Counts down once a second with an empty onTick, so only the end matters. On finish the checks
 * run in order: a non-BaseApplication application opens the next screen at once. An ad already on
 * screen means nothing is done. No loaded ad means the splash moves on and a load starts.
 * Otherwise the shared ad is shown with a callback that carries on afterwards.
 */
package app.listeners;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.nativetemplates.utils.AppOpenAdCallback;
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
        if (!(application instanceof BaseApplication)) {
            Log.e(activity.TAG, "Failed to cast application to BaseApplication.");
            GlitterSplashActivity.openNextScreen(activity);
            return;
        }
        BaseApplication.OnAdFlowFinishedListener onAdFinishedCallback = new SplashAdCallback(activity);
        BaseApplication.AppOpenAdManager appOpenAdManager = BaseApplication.appOpenAdManager;
        // This branch neither advances the splash nor starts a load.
        if (appOpenAdManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        } else if (!appOpenAdManager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The splash moves on before loadAd is called, so the load prepares an ad for a later
            // finish rather than delaying this one.
            onAdFinishedCallback.onAdFlowFinished();
            appOpenAdManager.loadAd(activity);
            return;
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            appOpenAdManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(appOpenAdManager, onAdFinishedCallback, activity));
            // isShowingAd is set before show, so another finish arriving meanwhile takes the
            // already-showing branch.
            appOpenAdManager.isShowingAd = true;
            appOpenAdManager.appOpenAd.show(activity);
            return;
        }
    }

    public SplashCountdownTimer(GlitterSplashActivity activity, long millisInFuture) {
        // The second argument is the 1000 ms tick interval; only millisInFuture decides when
        // onFinish runs.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
