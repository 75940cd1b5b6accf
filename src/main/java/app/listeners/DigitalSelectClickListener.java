/*
 * Switches the owning activity's background picker into digital mode when the button is clicked.
 * It selects the digital button, shows the digital indicator and the 12/24 format image, and
 * restores the saved digital index. The adapter shows digitalPreviewList, while selectedUrl and
 * the highlighted entry both come from digitalMainList at that index. Finally it marks the mode as
 * digital and shows the background.
 */
package app.listeners;

import adapter.WatchBgAdapter;

import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import java.util.Objects;

public final class DigitalSelectClickListener implements View.OnClickListener {

    public final GlitterSelectWatchBGActivity activity;
    public DigitalSelectClickListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        GlitterSelectWatchBGActivity owner = this.activity;
        owner.getBinding().btnDigital.setSelected(true);
        owner.getBinding().btnAnalog.setSelected(false);
        owner.getBinding().selectdDigital.setVisibility(View.VISIBLE);
        owner.getBinding().selectdAnalog.setVisibility(View.GONE);
        owner.getBinding().imgFormat.setVisibility(View.VISIBLE);
        // Falls back to 0 when nothing was saved. The value must be a valid index into
        // digitalMainList, or the get calls below throw IndexOutOfBoundsException.
        owner.digitalSelectedIndex = owner.getPrefs().prefs.getInt("selected_digital_pos", 0);
        WatchBgAdapter bgAdapter = owner.bgAdapter;
        Objects.requireNonNull(bgAdapter);
        bgAdapter.setItems(owner.digitalPreviewList);
        String str = owner.digitalMainList.get(owner.digitalSelectedIndex);
        owner.selectedUrl = str;
        WatchBgAdapter bgAdapter2 = owner.bgAdapter;
        Objects.requireNonNull(bgAdapter2);
        bgAdapter2.setSelectedItem(owner.digitalMainList.get(owner.digitalSelectedIndex));
        // WatchBgResultCallback reads this flag back to choose digitalMainList over urlList.
        owner.getPrefs().putBoolean("watch_type_digital", true);
        String str2 = owner.digitalMainList.get(owner.digitalSelectedIndex);
        owner.showWatchBackground(str2);
    }
}
