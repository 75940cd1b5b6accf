package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import billing.StoreService;

import com.google.nativetemplates.utils.BaseApplication;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import prefs.AppPreferences;

/** The app's start: purchase check, countdown, ad flow, main screen. */
public class StartTest extends AppTestBase {

    private GlitterSplashActivity splash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This check guards that the manifest still launches the splash, so the tests exercise the
        // screen that a real start would open.
        assertEquals(GlitterSplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(GlitterSplashActivity.class, launch).setup().get();
    }

    @Test
    public void splashRecordsUnpaidUserAndOpensMainScreenAfterCountdown() {
        GlitterSplashActivity splash = splash();
        // The default -1 separates "not written yet" from 0, the value recorded for an unpaid
        // user.
        waitFor(() -> new AppPreferences(app).prefs.getInt("subscription_state", -1) == 0);
        assertFalse(new AppPreferences(app).isSubscribed());
        // Two seconds in, nothing may have started yet, because the main screen is expected only
        // when the countdown ends.
        idleFor(2000);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(GlitterSelectWatchBGActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(BaseApplication.appOpenAdManager.isAdAvailable());
    }

    @Test
    public void heldPurchaseIsRecordedSubscribed() throws Exception {
        StoreService.holdPurchase(app, StoreService.PRODUCT_ID);
        GlitterSplashActivity splash = splash();
        waitFor(() -> new AppPreferences(app).prefs.getInt("subscription_state", -1) == 1);
        assertTrue(new AppPreferences(app).isSubscribed());
        waitFor(splash::isFinishing);
    }
}
