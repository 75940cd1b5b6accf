/*
 * Sets the paired watches through the WearClient.WATCHES system property, opens the main screen
 * and presses Send. Each test then checks what the watch received and which dialog or toast
 * appeared. The forms used are "watch-1" (a watch with the app), "watch-1:noapp" (one without it)
 * and "" (none). The property is read again on reconnect, so a test can change it mid-run.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wear.WearClient;

/** Send on the main screen, for each state of the paired watch. */
public class WearTest extends AppTestBase {

    private GlitterSelectWatchBGActivity startWith(String watches) {
        System.setProperty(WearClient.WATCHES, watches);
        GlitterSelectWatchBGActivity main = startApp();
        // With no watches the screen never connects, so the wait ends on the empty list instead of
        // timing out.
        waitFor(() -> main.wearConnected || watches.isEmpty());
        main.getBinding().btnSend.performClick();
        idleFor(600);
        return main;
    }

    private static AlertDialog prompt() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void watchWithAppReceivesWatchFace() {
        GlitterSelectWatchBGActivity main = startWith("watch-1");
        waitFor(() -> WearClient.received().size() == 1);
        WearClient.Received message = WearClient.received().get(0);
        assertEquals("watch-1", message.nodeId);
        assertEquals("/watch_face", message.path);
        // The payload is key=value lines joined by a newline. No face is picked in the test, so
        // the screen's initial selection and its 12-hour setting are what is sent.
        assertEquals("selected_url=analog/analog_01.png\nis24Hour=false", new String(message.data, StandardCharsets.UTF_8));
        assertTrue(main.wearConnected && main.wearAppInstalled);
        assertTrue(prompt().isShowing());
        assertEquals("Watch face sent", title(prompt()));
    }

    @Test
    public void noWatchPromptsAndConfirmReconnects() {
        GlitterSelectWatchBGActivity main = startWith("");
        assertFalse(main.wearConnected);
        waitFor(() -> "The watch face could not be sent".equals(ShadowToast.getTextOfLatestToast()));
        AlertDialog notConnected = prompt();
        assertEquals("Watch not connected", title(notConnected));

        // The property is set before the click so that the reconnect started by the positive
        // button finds a watch. Connecting alone sends nothing.
        System.setProperty(WearClient.WATCHES, "watch-1");
        notConnected.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.wearConnected);
        assertFalse(notConnected.isShowing());
        assertTrue(WearClient.received().isEmpty());
    }

    @Test
    public void watchWithoutAppIsToldAndGetsNothing() {
        GlitterSelectWatchBGActivity main = startWith("watch-1:noapp");
        assertTrue(main.wearConnected);
        assertFalse(main.wearAppInstalled);
        assertEquals("Watch app missing", title(prompt()));
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the looper run the dismissal before the dialog is checked; prompt() returns the
        // same latest dialog.
        idleFor(10);
        assertFalse(prompt().isShowing());
        assertTrue(WearClient.received().isEmpty());
    }

    /**
     * Reads the title from appcompat's alertTitle view, since AlertDialog has no title getter.
     */
    static String title(AlertDialog dialog) {
        return String.valueOf(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
    }
}
