/*
 * Reacts to the watch background list. Picking a URL looks it up in the digital or analog list,
 * depending on the stored watch_type_digital flag. It then saves that index and the URL in
 * preferences, shows the background and keeps the URL in selectedUrl. The see-all action opens the
 * full watch face screen with the current type, index, URL and list as extras.
 */
package app.listeners;

import adapter.WatchBgAdapter;

import android.content.Intent;

import com.google.nativetemplates.utils.ActivityUtils;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSeeAllWatchFacesActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

public final class WatchBgSelectListener implements WatchBgAdapter.Listener {

    public final GlitterSelectWatchBGActivity activity;

    public WatchBgSelectListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUrlSelected(String str) {
        // The flag defaults to false, so when it was never stored the analog list is used.
        if (activity.getAppPreferences().getBoolean("watch_type_digital", false)) {
            // Example: if str is the fourth entry of digitalMainList, index 3 is stored as
            // selected_digital_pos and entry 3 becomes selected_url.
            activity.digitalSelectedIndex = activity.digitalMainList.indexOf(str);
            activity.getAppPreferences().putInt("selected_digital_pos", activity.digitalSelectedIndex);
            activity.showWatchBackground(activity.digitalMainList.get(activity.digitalSelectedIndex));
            activity.getAppPreferences().editor.putString("selected_url", activity.digitalMainList.get(activity.digitalSelectedIndex)).apply();
            activity.selectedUrl = activity.digitalMainList.get(activity.digitalSelectedIndex);

            return;
        }
        activity.selectedAnalogIndex = activity.urlList.indexOf(str);
        activity.getAppPreferences().putInt("selected_analog_pos", activity.selectedAnalogIndex);
        activity.showWatchBackground(activity.urlList.get(activity.selectedAnalogIndex));
        activity.getAppPreferences().putString("selected_url", activity.urlList.get(activity.selectedAnalogIndex));
        activity.selectedUrl = activity.urlList.get(activity.selectedAnalogIndex);
    }


    @Override
    public final void onSeeAllClick() {
        Intent intent = new Intent(activity, GlitterSeeAllWatchFacesActivity.class);
        // "selected_pos" is the index in the list that is sent below.
        intent.putExtra("selected_pos", activity.getAppPreferences().prefs.getBoolean("watch_type_digital", false) ? activity.digitalSelectedIndex : activity.selectedAnalogIndex);
        intent.putExtra("selected_url", activity.selectedUrl);
        // type is the same boolean that picks the position above and the list below.
        intent.putExtra("type", activity.getAppPreferences().prefs.getBoolean("watch_type_digital", false));
        intent.putStringArrayListExtra("url_list", activity.getAppPreferences().prefs.getBoolean("watch_type_digital", false) ? activity.digitalMainList : activity.urlList);
        activity.seeAllLauncher.launch(intent);
        ActivityUtils.afterStartActivity(activity);
    }
}
