/*
 * Checks the three entries of the More menu and the Share button on the main screen. chooseInMore
 * opens the popup list and taps an entry by position: 0 opens the tutorial, 1 the privacy policy
 * and 2 the rate dialog. Rate either opens the app's store page or just closes. Share wraps a send
 * intent in a chooser.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterPrivacyPolicyActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterTutorialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's More menu and Share. */
public class MenuTest extends AppTestBase {

    private GlitterSelectWatchBGActivity chooseInMore(int position) {
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnMore.performClick();
        // The content view of the latest popup window the app shows is the list of entries.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
        return main;
    }

    @Test
    public void infoOpensTutorialWhichCloses() {
        GlitterTutorialActivity tutorial = follow(chooseInMore(0), GlitterTutorialActivity.class);
        tutorial.findViewById(R.id.btnClose).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void privacyPolicyShowsPolicy() {
        GlitterPrivacyPolicyActivity policy = follow(chooseInMore(1), GlitterPrivacyPolicyActivity.class);
        assertEquals(app.getString(R.string.privacy_policy_text), ((TextView) policy.findViewById(R.id.txtBody)).getText().toString());
    }

    @Test
    public void rateOpensStorePageOrCloses() {
        GlitterSelectWatchBGActivity main = chooseInMore(2);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the click handling posted to the main looper time to run before the started
        // activity is read.
        idleFor(10);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // Reopens the rate dialog on the same main screen to check the negative button.
        main.getBinding().btnMore.performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 2);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(10);
        assertFalse(again.isShowing());
        // Declining starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareSendsStoreLink() {
        GlitterSelectWatchBGActivity main = startApp();
        main.getBinding().btnShare.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with this package's store details link followed by two newlines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName() + "\n\n"));
    }
}
