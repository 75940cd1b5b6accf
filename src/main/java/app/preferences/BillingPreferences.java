package app.preferences;

import android.content.Context;

import helpers.PrefManager;

/**
 * Records what billing says about the user: subscribed or not, and the state code (1 subscribed,
 * 0 not).
 */
public class BillingPreferences extends PrefManager {

    public static final String KEY_SUBSCRIBED = "is_subscribed";
    public static final String KEY_STATE = "subscription_state";

    public BillingPreferences(Context context) {
        super(context);
    }

    public void setSubscribed(boolean subscribed) {
        putBoolean(KEY_SUBSCRIBED, subscribed);
    }

    public void setSubscriptionState(int state) {
        putInt(KEY_STATE, state);
    }
}
