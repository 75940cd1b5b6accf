/*
 * Switches the owning activity's background picker into analog mode when the button is clicked. It
 * swaps the selected state of the two mode buttons and their indicator views, reloads the saved
 * analog index from preferences, and loads the analog preview list into the adapter with the saved
 * entry highlighted. It then records the mode as not digital and shows that background, so the
 * saved index must be valid for urlList.
 */
package app.listeners;

import adapter.WatchBgAdapter;

import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import java.util.Objects;

public final class AnalogSelectClickListener implements View.OnClickListener {

    public final GlitterSelectWatchBGActivity activity;
    public AnalogSelectClickListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        GlitterSelectWatchBGActivity owner = this.activity;
        owner.getBinding().btnDigital.setSelected(false);
        owner.getBinding().btnAnalog.setSelected(true);
        // The 12/24 format image is hidden in analog mode.
        owner.getBinding().selectdDigital.setVisibility(View.GONE);
        owner.getBinding().selectdAnalog.setVisibility(View.VISIBLE);
        owner.getBinding().imgFormat.setVisibility(View.GONE);
        // Falls back to 0 when nothing was saved. WatchBgResultCallback writes this key after a
        // pick, so the index restored here is the last analog choice.
        owner.selectedAnalogIndex = owner.getPrefs().prefs.getInt("selected_analog_pos", 0);
        WatchBgAdapter bgAdapter = owner.bgAdapter;
        Objects.requireNonNull(bgAdapter);
        // The items are replaced first and the highlighted entry is set afterwards, so the
        // highlight is applied to the analog list and not to the list that was shown before.
        bgAdapter.setItems(owner.analogPreviewList);
        WatchBgAdapter bgAdapter2 = owner.bgAdapter;
        Objects.requireNonNull(bgAdapter2);
        bgAdapter2.setSelectedItem(owner.urlList.get(owner.selectedAnalogIndex));
        // WatchBgResultCallback reads this flag to decide whether a returned path belongs to
        // urlList or digitalMainList.
        owner.getPrefs().putBoolean("watch_type_digital", false);
        String str = owner.urlList.get(owner.selectedAnalogIndex);
        owner.selectedUrl = str;
        String str2 = owner.urlList.get(owner.selectedAnalogIndex);
        owner.showWatchBackground(str2);
    }
}
