/*
 * Receives the result of the background picker screen and applies the chosen background to the
 * current mode. The "watch_type_digital" preference decides whether the returned "path" is looked
 * up in digitalMainList or in urlList. The index found is then saved, the background is shown,
 * "selected_url" is stored, selectedUrl is set, and the adapter's highlight is updated. If the
 * preview list does not contain the choice, its first slot is overwritten with it and the adapter
 * is reloaded, so the choice appears among the previews.
 */
package app.listeners;

import adapter.WatchBgAdapter;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import helpers.PrefManager;

import java.util.ArrayList;
import java.util.Objects;

public final class WatchBgResultCallback implements ActivityResultCallback {

    public final GlitterSelectWatchBGActivity activity;
    public WatchBgResultCallback(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        GlitterSelectWatchBGActivity owner = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // Only RESULT_OK is handled. Any other value leaves the selection and prefs unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // The same preference is read again below to choose the branch, so the list searched
            // here matches the branch that uses the index.
            ArrayList arrayList = owner.getPrefs().prefs.getBoolean("watch_type_digital", false) ? owner.digitalMainList : owner.urlList;
            // A RESULT_OK result with no data intent throws NullPointerException here.
            Objects.requireNonNull(intent);
            // The path must appear in the chosen list. indexOf returns -1 otherwise, and the get
            // calls below throw IndexOutOfBoundsException.
            int index = arrayList.indexOf(intent.getStringExtra("path"));
            if (owner.getPrefs().prefs.getBoolean("watch_type_digital", false)) {
                owner.digitalSelectedIndex = index;
                owner.getPrefs().putInt("selected_digital_pos", owner.digitalSelectedIndex);
                String str = owner.digitalMainList.get(owner.digitalSelectedIndex);
                owner.showWatchBackground(str);
                PrefManager prefs = owner.getPrefs();
                String str2 = owner.digitalMainList.get(owner.digitalSelectedIndex);
                prefs.putString("selected_url", str2);
                ArrayList<String> arrayList2 = owner.digitalMainList;
                String str3 = arrayList2.get(owner.digitalSelectedIndex);
                owner.selectedUrl = str3;
                // Puts the chosen background at the front of the preview list when it is missing there
                if (!owner.digitalPreviewList.contains(arrayList2.get(owner.digitalSelectedIndex))) {
                    ArrayList<String> arrayList3 = owner.digitalMainList;
                    int i2 = owner.digitalSelectedIndex;
                    String str4 = arrayList3.get(i2);
                    owner.digitalPreviewList.set(0, str4);
                    WatchBgAdapter bgAdapter2 = owner.bgAdapter;
                    Objects.requireNonNull(bgAdapter2);
                    bgAdapter2.setItems(owner.digitalPreviewList);
                }
                // The highlight is set after any setItems, so it applies to whichever list the
                // adapter now holds.
                WatchBgAdapter bgAdapter3 = owner.bgAdapter;
                Objects.requireNonNull(bgAdapter3);
                bgAdapter3.setSelectedItem(owner.digitalMainList.get(owner.digitalSelectedIndex));
                // Returning here keeps the analog branch below from also running.
                return;
            }
            // The analog branch works the same way, using selected_analog_pos, urlList and
            // analogPreviewList.
            owner.selectedAnalogIndex = index;
            owner.getPrefs().putInt("selected_analog_pos", owner.selectedAnalogIndex);
            String str5 = owner.urlList.get(owner.selectedAnalogIndex);
            owner.showWatchBackground(str5);
            PrefManager prefs2 = owner.getPrefs();
            String str6 = owner.urlList.get(owner.selectedAnalogIndex);
            prefs2.putString("selected_url", str6);
            ArrayList<String> arrayList4 = owner.urlList;
            String str7 = arrayList4.get(owner.selectedAnalogIndex);
            owner.selectedUrl = str7;
            if (!owner.analogPreviewList.contains(arrayList4.get(owner.selectedAnalogIndex))) {
                ArrayList<String> arrayList5 = owner.urlList;
                int i3 = owner.selectedAnalogIndex;
                String str8 = arrayList5.get(i3);
                owner.analogPreviewList.set(0, str8);
                WatchBgAdapter bgAdapter5 = owner.bgAdapter;
                Objects.requireNonNull(bgAdapter5);
                bgAdapter5.setItems(owner.analogPreviewList);
            }
            WatchBgAdapter bgAdapter6 = owner.bgAdapter;
            Objects.requireNonNull(bgAdapter6);
            bgAdapter6.setSelectedItem(owner.urlList.get(owner.selectedAnalogIndex));
        }
    }
}
