/*
 * Checks the main screen: switching between analog and digital styles, picking a background in the
 * strip, the See all picker, the 12/24-hour format and the buttons that open other screens. Each
 * pick is shown in the preview and saved to preferences, and a new instance of the screen reads
 * those preferences back. In the initial strip, a position maps to the asset file numbered one
 * higher, so analog position 2 is analog/analog_03.png. The strip has one cell more than its
 * preview list, and that last cell, at STRIP_SIZE, opens See all for a result.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SelectWatchBgBinding;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSeeAllWatchFacesActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import prefs.AppPreferences;

public class MainScreenTest extends AppTestBase {

    /** A cell of a list, laid out wide enough to hold them all. */
    static View cell(RecyclerView list, int position) {
        // Measuring and laying out first makes the RecyclerView bind holders; without that,
        // findViewHolderForAdapterPosition returns null for the cell.
        list.measure(0, 0);
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapStrip(GlitterSelectWatchBGActivity main, int position) {
        cell(main.getBinding().rvBackgrounds, position).performClick();
    }

    @Test
    public void stylesSwitchStripMarkersAndRestoreSavedPosition() {
        // A saved digital position is unused while the analog style is active. It is restored on
        // switching, so 6 gives digital_07.
        new AppPreferences(app).putInt("selected_digital_pos", 6);
        GlitterSelectWatchBGActivity main = startApp();
        SelectWatchBgBinding views = main.getBinding();
        assertTrue(views.btnAnalog.isSelected());
        // The format button is hidden in analog style.
        assertEquals(View.GONE, views.imgFormat.getVisibility());
        assertEquals(main.urlList.get(0), views.watchView.backgroundPath);

        views.btnDigital.performClick();
        assertTrue(views.btnDigital.isSelected());
        assertFalse(views.btnAnalog.isSelected());
        assertEquals(View.VISIBLE, views.selectdDigital.getVisibility());
        assertEquals(View.GONE, views.selectdAnalog.getVisibility());
        assertEquals(View.VISIBLE, views.imgFormat.getVisibility());
        assertEquals(main.digitalPreviewList.size() + 1, main.bgAdapter.getItemCount());
        assertEquals("digital/digital_07.png", main.selectedUrl);
        assertEquals(main.selectedUrl, views.watchView.backgroundPath);
        // The chosen style is saved for the next start.
        assertTrue(main.getPrefs().prefs.getBoolean("watch_type_digital", false));
    }

    @Test
    public void pickInStripSavesAndPreviews() {
        GlitterSelectWatchBGActivity main = startApp();
        tapStrip(main, 2);
        // The tap saves the position under the analog key and the path as selected_url.
        assertEquals(2, main.getPrefs().prefs.getInt("selected_analog_pos", 0));
        assertEquals("analog/analog_03.png", main.getPrefs().prefs.getString("selected_url", null));
        assertEquals("analog/analog_03.png", main.selectedUrl);
        assertEquals(main.selectedUrl, main.getBinding().watchView.backgroundPath);
        // Only the tapped cell carries the selection marker.
        assertTrue(cell(main.getBinding().rvBackgrounds, 2).isSelected());
        assertFalse(cell(main.getBinding().rvBackgrounds, 0).isSelected());
    }

    /** See all returns a path; a path missing from the strip replaces slot 0, in the current style. */
    @Test
    public void seeAllPickReturnsToStripSlotZero() {
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnDigital.performClick();
        tapStrip(main, 3);
        // The last cell opens See all for a result and passes the current position, 3.
        tapStrip(main, GlitterSelectWatchBGActivity.STRIP_SIZE);
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(3, request.getIntExtra("selected_pos", -1));
        GlitterSeeAllWatchFacesActivity seeAll = follow(main, GlitterSeeAllWatchFacesActivity.class);
        assertEquals(main.digitalMainList, seeAll.watchFacePaths);
        // Position 7 in the full digital list is digital_08, and tapping it finishes See all with
        // that path as its result.
        cell(seeAll.findViewById(R.id.rvWatchFaces), 7).performClick();
        assertTrue(seeAll.isFinishing());
        // The result is delivered by hand to the request that started See all.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(seeAll).getResultIntent());

        assertEquals(7, main.getPrefs().prefs.getInt("selected_digital_pos", 0));
        assertEquals("digital/digital_08.png", main.getPrefs().prefs.getString("selected_url", null));
        assertEquals("digital/digital_08.png", main.getBinding().watchView.backgroundPath);
        // digital_08 is not in the strip, so it replaces slot 0 of the digital list only; the
        // analog strip keeps analog_01.
        assertEquals("digital/digital_08.png", main.digitalPreviewList.get(0));
        assertEquals("analog/analog_01.png", main.analogPreviewList.get(0));

        // A path the strip already has leaves the strip as it is.
        Intent data = new Intent().putExtra("path", "digital/digital_02.png");
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, data);
        assertEquals("digital/digital_08.png", main.digitalPreviewList.get(0));
        // digital_02 is already at strip index 1, so that index is selected and slot 0 keeps
        // digital_08.
        assertEquals(1, main.digitalSelectedIndex);
        // A cancelled pick changes nothing.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        // The saved position is still the 1 left by the previous result.
        assertEquals(1, main.getPrefs().prefs.getInt("selected_digital_pos", 0));
    }

    @Test
    public void formatSwitchSavesIconAndPreviewTime() {
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnDigital.performClick();
        // The format button is shown only in digital style, so the test switches first. Each tap
        // flips is24Hour and swaps the icon.
        main.getBinding().imgFormat.performClick();
        assertTrue(main.getPrefs().prefs.getBoolean("is24Hour", false));
        assertEquals(R.drawable.format_24, shadowOf(main.getBinding().imgFormat.getBackground()).getCreatedFromResId());
        assertTrue(main.getBinding().watchView.getTimeText().matches("\\d\\d:\\d\\d"));
        main.getBinding().imgFormat.performClick();
        assertEquals(R.drawable.format_12, shadowOf(main.getBinding().imgFormat.getBackground()).getCreatedFromResId());
        // In 12-hour form the preview time ends with a space and a marker made of non-digits.
        assertTrue(main.getBinding().watchView.getTimeText().matches("\\d\\d:\\d\\d \\D+"));
    }

    @Test
    public void buttonsOpenSubscribeComplicationAndShortcutScreens() {
        GlitterSelectWatchBGActivity main = startApp();
        tapStrip(main, 3);
        main.getBinding().btnPremium.performClick();
        follow(main, GlitterSubscribeActivity.class);
        main.getBinding().btnComplication.performClick();
        // Peeked before follow, which takes the next started intent off the queue.
        Intent complication = shadowOf(main).peekNextStartedActivity();
        follow(main, GlitterComplicationActivity.class);
        // Both screens receive the tapped strip position 3 and its path, analog_04.
        assertEquals("analog/analog_04.png", complication.getStringExtra("selected_url_list"));
        assertEquals(3, complication.getIntExtra("selected_pos", -1));
        main.getBinding().btnShortcut.performClick();
        Intent shortcut = shadowOf(main).peekNextStartedActivity();
        follow(main, GlitterShortcutActivity.class);
        assertEquals("analog/analog_04.png", shortcut.getStringExtra("selected_url_list"));
        assertEquals(3, shortcut.getIntExtra("selected_pos", -1));
    }

    @Test
    public void reopeningRestoresStylePositionAndFormat() {
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnDigital.performClick();
        tapStrip(main, 4);
        main.getBinding().imgFormat.performClick();
        // Finishing and building a new instance checks that style, position and format come only
        // from saved preferences.
        main.finish();

        GlitterSelectWatchBGActivity again = Robolectric.setupActivity(GlitterSelectWatchBGActivity.class);
        assertTrue(again.getBinding().btnDigital.isSelected());
        // Position 4 in the digital strip is digital_05.
        assertEquals("digital/digital_05.png", again.selectedUrl);
        assertEquals("digital/digital_05.png", again.getBinding().watchView.backgroundPath);
        assertTrue(again.getBinding().imgFormat.isChecked());
        assertTrue(again.getBinding().watchView.is24Hour);
    }
}
