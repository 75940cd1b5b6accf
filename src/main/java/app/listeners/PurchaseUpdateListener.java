/*
 * Handles a billing query result for the splash screen. When the result code is 0, it stores
 * whether the returned list holds anything as the subscribed flag and the subscription state.
 * Whatever the code, it then posts a SplashStep built with argument 2 to the UI thread. The
 * activity's GlitterPreferenceBilling field must be initialised before this callback runs,
 * otherwise the Kotlin uninitialised-property exception is thrown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.BillingPreferences;

import billing.BillingOutcome;
import billing.ResultListener;

import delayed.SplashStep;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

import java.util.List;

public final class PurchaseUpdateListener implements ResultListener {
    public final GlitterSplashActivity activity;

    @Override
    public final void onResult(BillingOutcome listBillingList, List list) {
        GlitterSplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(listBillingList, "billingResult1");
        Intrinsics.checkNotNullParameter(list, "list");
        Runnable uiTask;
        // A non-zero code leaves the stored subscription values untouched, so a failed query keeps
        // whatever was saved before.
        if (listBillingList.code == 0) {
            // Any non-empty list counts as subscribed and its items are not inspected, so one
            // entry or several both give setSubscribed(true) with state 1. An empty list gives
            // false with state 0.
            if (!list.isEmpty()) {
                BillingPreferences glitterPreferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (glitterPreferenceBilling == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("GlitterPreferenceBilling");
                    throw null;
                }
                glitterPreferenceBilling.setSubscribed(true);
                BillingPreferences preferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (preferenceBilling == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("GlitterPreferenceBilling");
                    throw null;
                }
                preferenceBilling.setSubscriptionState(1);
            } else {
                BillingPreferences glitterPreferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (glitterPreferenceBilling == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("GlitterPreferenceBilling");
                    throw null;
                }
                glitterPreferenceBilling.setSubscribed(false);
                BillingPreferences preferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (preferenceBilling == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("GlitterPreferenceBilling");
                    throw null;
                }
                preferenceBilling.setSubscriptionState(0);
            }
            uiTask = new SplashStep(splashActivity, 2);
        } else {
            uiTask = new SplashStep(splashActivity, 2);
        }
        // Both branches post the same step, so the splash continues even after a failed result.
        // runOnUiThread keeps that step on the main thread whichever thread delivered the result.
        splashActivity.runOnUiThread(uiTask);
    }

    public PurchaseUpdateListener(GlitterSplashActivity activity) {
        this.activity = activity;
    }
}
