package app.listeners;

import a6.f8_2;

import app.preferences.BillingPreferences;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

import java.util.List;

public final class PurchaseUpdateListener implements b3.g_2 {
    public final GlitterSplashActivity activity;

    @Override
    public final void a(b3.e_2 listBillingList, List list) {
        GlitterSplashActivity splashActivity = this.activity;
        f8_2.g(splashActivity, "this$0");
        f8_2.g(listBillingList, "billingResult1");
        f8_2.g(list, "list");
        Runnable uiTask;
        if (listBillingList.a == 0) {
            if (!list.isEmpty()) {
                BillingPreferences glitterPreferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (glitterPreferenceBilling == null) {
                    f8_2.i("GlitterPreferenceBilling");
                    throw null;
                }
                glitterPreferenceBilling.setSubscribed(true);
                BillingPreferences preferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (preferenceBilling == null) {
                    f8_2.i("GlitterPreferenceBilling");
                    throw null;
                }
                preferenceBilling.setSubscriptionState(1);
            } else {
                BillingPreferences glitterPreferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (glitterPreferenceBilling == null) {
                    f8_2.i("GlitterPreferenceBilling");
                    throw null;
                }
                glitterPreferenceBilling.setSubscribed(false);
                BillingPreferences preferenceBilling = splashActivity.GlitterPreferenceBilling;
                if (preferenceBilling == null) {
                    f8_2.i("GlitterPreferenceBilling");
                    throw null;
                }
                preferenceBilling.setSubscriptionState(0);
            }
            uiTask = new androidx.emoji2.text.l_2(splashActivity, 2);
        } else {
            uiTask = new androidx.activity.g_2(splashActivity, 2);
        }
        splashActivity.runOnUiThread(uiTask);
    }

    public PurchaseUpdateListener(GlitterSplashActivity activity) {
        this.activity = activity;
    }
}
