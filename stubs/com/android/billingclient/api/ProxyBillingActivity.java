package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import billing.BillingResults;
import billing.BroadcastManager;

/**
 * Stand-in for the Play billing library's activity that opens the store's purchase screen. That
 * screen can't run here and no payment is taken, so each flow ends cancelled: it tells the client
 * so and closes.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast(BroadcastManager.update(this, BillingResults.USER_CANCELED,
                "The store's purchase screen is not available, so no payment was taken.", null));
        finish();
    }
}
