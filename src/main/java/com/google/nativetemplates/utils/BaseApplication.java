package com.google.nativetemplates.utils;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import ads.AppOpenAd;

/**
 * The application: it keeps the app-open ad that the splash may show.
 */
public class BaseApplication extends Application {

    public static AppOpenAdManager appOpenAdManager;

    /** Told when the ad flow is over, whether an ad showed or not. */
    public interface OnAdFlowFinishedListener {
        void onAdFlowFinished();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.loadAd(this);
    }

    /** Loads the app-open ad and keeps it until it is shown or goes stale. */
    public static class AppOpenAdManager {

        /** An ad is stale after four hours. */
        private static final long AD_LIFETIME_MILLIS = 4 * 60 * 60 * 1000L;

        public AppOpenAd appOpenAd;
        public boolean isShowingAd;
        private boolean isLoadingAd;
        private long loadTime;

        public boolean isAdAvailable() {
            return appOpenAd != null && SystemClock.elapsedRealtime() - loadTime < AD_LIFETIME_MILLIS;
        }

        public void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AppOpenAd.load(context, new AppOpenAd.LoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    loadTime = SystemClock.elapsedRealtime();
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    isLoadingAd = false;
                    Log.d("AppOpenAdManager", "No app open ad: " + error);
                }
            });
        }
    }
}
