/*
 * Opens the complication and shortcut settings screens from the main screen's buttons and checks
 * their toggles, picker grids, preview and saved settings. Both screens use one ConfigBinding
 * layout and the same saved settings, so a change confirmed on one shows on the other when it is
 * reopened. Save and Background each go through a confirm dialog, which confirm() accepts. Apply
 * depends on subscription and a paired watch. Tests pair a watch by setting the WearClient.WATCHES
 * property, start subscribed through startAppSubscribed, and read what was sent from
 * WearClient.received(), which AppTestBase clears around each test.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import databinding.ConfigBinding;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterComplicationActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterShortcutActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.StoreService;

import prefs.AppPreferences;

import wear.WearClient;

/** The complication and shortcut screens, opened from the main screen. */
public class ConfigTest extends AppTestBase {

    /**
     * Opens the screen the way a user does, so it gets the extras the main screen passes.
     */
    private GlitterComplicationActivity complications(GlitterSelectWatchBGActivity main) {
        main.getBinding().btnComplication.performClick();
        return follow(main, GlitterComplicationActivity.class);
    }

    private GlitterShortcutActivity shortcuts(GlitterSelectWatchBGActivity main) {
        main.getBinding().btnShortcut.performClick();
        return follow(main, GlitterShortcutActivity.class);
    }

    /**
     * Maps a grid position to the icon resource the preview should show; a missing entry reads as
     * 0.
     */
    private static int icon(ConfigActivityBase screen, int index) {
        return screen.getComplicationIcons().getResourceId(index, 0);
    }

    /**
     * Fails unless the dialog closes after its confirm button is tapped.
     */
    private static void confirm(View button) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void screensOpenWithBackgroundAndSavedToggles() {
        // Saved before the app starts, so the screen must read it on creation. A checked toggle
        // hides the settings grids.
        new AppPreferences(app).putBoolean("toggle_button_complication_status", true);
        GlitterSelectWatchBGActivity main = startApp();
        ConfigBinding complication = complications(main).getBinding();
        // The preview takes the main screen's default background, analog_01.
        assertEquals("analog/analog_01.png", complication.watchView.backgroundPath);
        assertTrue(complication.complicationToggle.isChecked());
        assertEquals(View.GONE, complication.settingsLayout.getVisibility());
        assertTrue(complication.watchView.complicationVisible);
        assertFalse(complication.watchView.shortCutVisible);

        ConfigBinding shortcut = shortcuts(main).getBinding();
        assertFalse(shortcut.shortcutToggle.isChecked());
        // The shortcut toggle is off, so its overlay still covers the corner grids, while
        // complications stay visible from the saved setting.
        assertEquals(View.VISIBLE, shortcut.shortcutOverlay.getVisibility());
        assertTrue(shortcut.watchView.complicationVisible);
    }

    @Test
    public void complicationToggleAndSlotsChangePreview() {
        GlitterComplicationActivity screen = complications(startApp());
        ConfigBinding views = screen.getBinding();
        // Without a saved toggle the grids start visible. Checking the toggle hides them and marks
        // the screen as changed.
        assertEquals(View.VISIBLE, views.settingsLayout.getVisibility());
        views.complicationToggle.performClick();
        assertEquals(View.GONE, views.settingsLayout.getVisibility());
        assertTrue(views.watchView.complicationVisible);
        assertTrue(screen.settingsChanged);

        views.gridFirst.performItemClick(null, 3, 3);
        assertEquals(icon(screen, 3), views.watchView.firstComplication);
        // Picking the first slot leaves the second at the icon for position 1.
        assertEquals(icon(screen, 1), views.watchView.secondComplication);
        views.gridSecond.performItemClick(null, 4, 4);
        assertEquals(icon(screen, 3), views.watchView.firstComplication);
        assertEquals(icon(screen, 4), views.watchView.secondComplication);
    }

    @Test
    public void shortcutSwitchAndEachCornerChangePreview() {
        GlitterShortcutActivity screen = shortcuts(startApp());
        ConfigBinding views = screen.getBinding();
        views.shortcutToggle.performClick();
        assertEquals(View.GONE, views.shortcutOverlay.getVisibility());
        assertTrue(views.watchView.shortCutVisible);
        views.gridTopLeft.performItemClick(null, 5, 5);
        views.gridTopRight.performItemClick(null, 4, 4);
        views.gridBottomLeft.performItemClick(null, 1, 1);
        views.gridBottomRight.performItemClick(null, 0, 0);
        // shortcutIcons holds the corners in the order top left, top right, bottom left, bottom
        // right, so picks 5, 4, 1 and 0 land in that order.
        assertArrayEquals(new int[]{screen.getShortcutIcon(5), screen.getShortcutIcon(4), screen.getShortcutIcon(1),
                screen.getShortcutIcon(0)}, views.watchView.shortcutIcons);
        // Turning the switch off again brings the overlay back and hides the preview shortcuts.
        views.shortcutToggle.performClick();
        assertEquals(View.VISIBLE, views.shortcutOverlay.getVisibility());
        assertFalse(views.watchView.shortCutVisible);
    }

    @Test
    public void dialogsSaveSettingsAndPutBackgroundInPreview() {
        GlitterSelectWatchBGActivity main = startApp();
        GlitterComplicationActivity complication = complications(main);
        complication.getBinding().complicationToggle.performClick();
        complication.getBinding().gridFirst.performItemClick(null, 2, 2);
        confirm(complication.getBinding().btnSave);
        // The preview is changed by hand so the Background dialog's reset to the main screen's
        // analog_01 can be seen.
        complication.getBinding().watchView.setBackgroundPath("digital/digital_01.png");
        confirm(complication.getBinding().btnBackground);
        assertEquals("analog/analog_01.png", complication.getBinding().watchView.backgroundPath);

        GlitterShortcutActivity shortcut = shortcuts(main);
        shortcut.getBinding().shortcutToggle.performClick();
        shortcut.getBinding().gridBottomRight.performItemClick(null, 5, 5);
        confirm(shortcut.getBinding().btnSave);
        shortcut.getBinding().watchView.setBackgroundPath("digital/digital_01.png");
        confirm(shortcut.getBinding().btnBackground);
        assertEquals("analog/analog_01.png", shortcut.getBinding().watchView.backgroundPath);

        // Reopened from the main screen, the complication screen shows what both Save dialogs
        // stored, including the bottom-right shortcut pick of 5 at index 3.
        GlitterComplicationActivity again = complications(main);
        assertTrue(again.getBinding().complicationToggle.isChecked());
        assertEquals(2, again.firstComplicationIndex);
        assertEquals(icon(again, 2), again.getBinding().watchView.firstComplication);
        assertTrue(again.getBinding().watchView.shortCutVisible);
        assertEquals(again.getShortcutIcon(5), again.getBinding().watchView.shortcutIcons[3]);
    }

    @Test
    public void applySubscribedSendsStartLoadingThenSettings() throws Exception {
        System.setProperty(WearClient.WATCHES, "watch-1");
        GlitterSelectWatchBGActivity main = startAppSubscribed();
        GlitterComplicationActivity complication = complications(main);
        complication.getBinding().complicationToggle.performClick();
        complication.getBinding().gridSecond.performItemClick(null, 5, 5);
        complication.getBinding().btnApply.performClick();
        // Apply sends two messages in order: the start-loading path first, then the settings as
        // semicolon-separated key=value pairs.
        waitFor(() -> WearClient.received().size() == 2);
        assertEquals("/glitter_wear_start_loading", WearClient.received().get(0).path);
        assertEquals("/message_path", WearClient.received().get(1).path);
        // first_complication stays 0 while the second slot holds the picked 5.
        assertEquals("complication_status=true;first_complication=0;second_complication=5",
                new String(WearClient.received().get(1).data, StandardCharsets.UTF_8));
        // The loading dialog must be shown and then dismissed once the send completes.
        waitFor(() -> ShadowDialog.getLatestDialog() == complication.loadingDialog.loadDialog);
        waitFor(() -> !complication.loadingDialog.loadDialog.isShowing());

        GlitterShortcutActivity shortcut = shortcuts(main);
        shortcut.getBinding().gridTopLeft.performItemClick(null, 3, 3);
        shortcut.getBinding().btnApply.performClick();
        // The second Apply adds messages three and four. With top left picked as 3, the other
        // corners read 1, 2 and 3, and the switch is still off.
        waitFor(() -> WearClient.received().size() == 4);
        assertEquals("shortcut_status=false;top_left=3;top_right=1;bottom_left=2;bottom_right=3",
                new String(WearClient.received().get(3).data, StandardCharsets.UTF_8));
        // settingsChanged clears once the settings have been sent.
        waitFor(() -> !shortcut.settingsChanged);
    }

    @Test
    public void applySubscribedWithoutWatchTellsAndSendsNothing() throws Exception {
        GlitterShortcutActivity shortcut = shortcuts(startAppSubscribed());
        shortcut.getBinding().btnApply.performClick();
        // Without the watch property no watch is paired, so Apply only shows the toast.
        waitFor(() -> "Watch not connected".equals(ShadowToast.getTextOfLatestToast()));
        // The extra idle gives any late send time to appear before the check that nothing was
        // received.
        idleFor(600);
        assertTrue(WearClient.received().isEmpty());
    }

    @Test
    public void applyUnpaidOpensSubscribeAndRereadsOnReturn() throws Exception {
        System.setProperty(WearClient.WATCHES, "watch-1");
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnComplication.performClick();
        ActivityController<GlitterComplicationActivity> controller = followController(main, GlitterComplicationActivity.class);
        GlitterComplicationActivity screen = controller.get();
        // An unsubscribed user sees the premium label, and Apply opens the subscribe screen
        // instead of sending.
        assertEquals("Apply (premium)", screen.getBinding().btnApply.getText().toString());
        screen.getBinding().btnApply.performClick();
        assertTrue(screen.openedSubscribe);
        GlitterSubscribeActivity subscribe = follow(screen, GlitterSubscribeActivity.class);
        waitFor(() -> subscribe.billingClient.isConnected());
        // Waits for the subscribe screen's billing connection so the held purchase is delivered to
        // it and recorded.
        StoreService.holdPurchase(app, StoreService.PRODUCT_ID);
        waitFor(() -> new AppPreferences(app).isSubscribed());

        // Resuming makes the screen read the subscription again, which clears openedSubscribe and
        // relabels Apply.
        controller.pause().resume();
        assertFalse(screen.openedSubscribe);
        assertEquals("Apply", screen.getBinding().btnApply.getText().toString());
        screen.getBinding().btnApply.performClick();
        waitFor(() -> WearClient.received().size() == 2);
        // Apply now sends the two messages and opens no further screen.
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
    }
}
