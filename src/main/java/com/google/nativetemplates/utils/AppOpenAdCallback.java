package com.google.nativetemplates.utils;

import android.app.Activity;

import ads.AppOpenAd;

/**
 * Follows a shown app-open ad: when it closes or fails to show, the ad flow is over and the next
 * ad is loaded.
 */
public class AppOpenAdCallback extends AppOpenAd.ContentCallback {

    private final BaseApplication.AppOpenAdManager manager;
    private final BaseApplication.OnAdFlowFinishedListener listener;
    private final Activity activity;

    public AppOpenAdCallback(BaseApplication.AppOpenAdManager manager, BaseApplication.OnAdFlowFinishedListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        finishFlow();
    }

    @Override
    public void onAdFailedToShow(String error) {
        finishFlow();
    }

    private void finishFlow() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onAdFlowFinished();
        manager.loadAd(activity);
    }
}
