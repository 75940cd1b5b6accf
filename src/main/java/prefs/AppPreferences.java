package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import helpers.PrefManager;

/**
 * The settings store as the screens read it, with the subscription state that BillingPreferences
 * writes.
 */
public class AppPreferences extends PrefManager {

    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        super(context);
        editor = prefs.edit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean isSubscribed() {
        return prefs.getBoolean(app.preferences.BillingPreferences.KEY_SUBSCRIBED, false);
    }
}
