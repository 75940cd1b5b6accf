package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings store. AppPreferences and BillingPreferences work on the same file, so
 * what one writes the others read.
 */
public class PrefManager {

    public static final String FILE_NAME = "glitter_watch_prefs";

    public final SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
