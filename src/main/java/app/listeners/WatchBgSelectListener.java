package app.listeners;

import adapter.WatchBgAdapter;

import android.content.Intent;

import com.google.nativetemplates.utils.ActivityUtils;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSeeAllWatchFacesActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import prefs.AppPreferences;

/**
 * Adapter callback for the background picker. It keeps the saved position, the preview and
 * selectedUrl in step with the URL that was tapped.
 */
public final class WatchBgSelectListener implements WatchBgAdapter.Listener {

    public final GlitterSelectWatchBGActivity activity;

    public WatchBgSelectListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUrlSelected(String str) {
        // The "watch_type_digital" flag picks the list. Digital uses digitalMainList and
        // "selected_digital_pos". Otherwise urlList and "selected_analog_pos" are used. The flag
        // defaults to false, so analog is the default.
        if (activity.getAppPreferences().getBoolean("watch_type_digital", false)) {
            // The position is saved first. Every later step reads the URL back from the list at
            // that position instead of using str directly.
            activity.digitalSelectedIndex = activity.digitalMainList.indexOf(str);
            activity.getAppPreferences().putInt("selected_digital_pos", activity.digitalSelectedIndex);
            GlitterSelectWatchBGActivity glitterSelectWatchBGActivity = activity;
            String str2 = glitterSelectWatchBGActivity.digitalMainList.get(glitterSelectWatchBGActivity.digitalSelectedIndex);
            glitterSelectWatchBGActivity.showWatchBackground(str2);
            AppPreferences preferences = activity.getAppPreferences();
            GlitterSelectWatchBGActivity glitterSelectWatchBGActivity2 = activity;
            String str3 = glitterSelectWatchBGActivity2.digitalMainList.get(glitterSelectWatchBGActivity2.digitalSelectedIndex);
            // The digital branch writes "selected_url" through the preferences editor and applies
            // it here.
            preferences.editor.putString("selected_url", str3).apply();
            GlitterSelectWatchBGActivity glitterSelectWatchBGActivity3 = activity;
            String str4 = glitterSelectWatchBGActivity3.digitalMainList.get(glitterSelectWatchBGActivity3.digitalSelectedIndex);
            glitterSelectWatchBGActivity3.selectedUrl = str4;

            // Returning here stops the analog branch from also running and overwriting the analog
            // position.
            return;
        }
        GlitterSelectWatchBGActivity glitterSelectWatchBGActivity2 = activity;
        // This mirrors the digital branch, but it looks the URL up in urlList.
        glitterSelectWatchBGActivity2.selectedAnalogIndex = glitterSelectWatchBGActivity2.urlList.indexOf(str);

        GlitterSelectWatchBGActivity glitterSelectWatchBGActivity =activity;
        glitterSelectWatchBGActivity.getAppPreferences().putInt("selected_analog_pos", glitterSelectWatchBGActivity.selectedAnalogIndex);
        GlitterSelectWatchBGActivity glitterSelectWatchBGActivity3 = activity;
        String str2 = glitterSelectWatchBGActivity3.urlList.get(glitterSelectWatchBGActivity3.selectedAnalogIndex);
        glitterSelectWatchBGActivity3.showWatchBackground(str2);
        AppPreferences preferences2 = activity.getAppPreferences();
        GlitterSelectWatchBGActivity glitterSelectWatchBGActivity4 = activity;
        String str3 = glitterSelectWatchBGActivity4.urlList.get(glitterSelectWatchBGActivity4.selectedAnalogIndex);
        preferences2.putString("selected_url", str3);
        GlitterSelectWatchBGActivity glitterSelectWatchBGActivity5 = activity;
        String str4 = glitterSelectWatchBGActivity5.urlList.get(glitterSelectWatchBGActivity5.selectedAnalogIndex);
        glitterSelectWatchBGActivity5.selectedUrl = str4;
    }


    @Override
    public final void onSeeAllClick() {
        Intent intent = new Intent(activity, GlitterSeeAllWatchFacesActivity.class);
        // "selected_pos" is the index in the list that is sent below.
        intent.putExtra("selected_pos", activity.getAppPreferences().prefs.getBoolean("watch_type_digital", false) ? activity.digitalSelectedIndex : activity.selectedAnalogIndex);
        intent.putExtra("selected_url", activity.selectedUrl);
        // "type" and "url_list" read the same flag, so the list that is sent always matches the
        // type flag.
        intent.putExtra("type", activity.getAppPreferences().prefs.getBoolean("watch_type_digital", false));
        intent.putStringArrayListExtra("url_list", activity.getAppPreferences().prefs.getBoolean("watch_type_digital", false) ? activity.digitalMainList : activity.urlList);
        activity.seeAllLauncher.launch(intent);
        ActivityUtils.afterStartActivity(activity);
    }
}
