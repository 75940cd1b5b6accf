package base;

import androidx.appcompat.app.AppCompatActivity;

import prefs.AppPreferences;

/**
 * Base of the app's screens that read and write the settings store.
 */
public class BaseCompatActivity extends AppCompatActivity {

    private AppPreferences appPreferences;

    public AppPreferences getAppPreferences() {
        if (appPreferences == null) {
            appPreferences = new AppPreferences(this);
        }
        return appPreferences;
    }
}
