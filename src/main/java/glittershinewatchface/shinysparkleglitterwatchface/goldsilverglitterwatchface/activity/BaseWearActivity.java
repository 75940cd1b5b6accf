/*
 * Gives the main screen its view binding, built in onCreate, together with the settings store and
 * a watch helper.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.os.Bundle;

import base.BaseCompatActivity;

import databinding.SelectWatchBgBinding;

import helpers.PrefManager;

import wear.WearHelper;

/**
 * Base of the main screen: its views, the settings store and the watch connection.
 */
public class BaseWearActivity extends BaseCompatActivity {

    private SelectWatchBgBinding binding;
    private final WearHelper wearHelper = new WearHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding returns null until this line has run.
        binding = new SelectWatchBgBinding(this);
    }

    public SelectWatchBgBinding getBinding() {
        return binding;
    }

    public PrefManager getPrefs() {
        // Returns the same lazily made AppPreferences that getAppPreferences returns, typed as a
        // PrefManager.
        return getAppPreferences();
    }

    public WearHelper getWearHelper() {
        return wearHelper;
    }
}
