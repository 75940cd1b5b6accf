/*
 * Runs the start screen. onCreate connects a BillingConnection whose purchase-update callback does
 * nothing. When setup finishes, it queries owned in-app purchases asynchronously with a 30-second
 * timeout. A setup failure, a refused task, a timeout and a normal answer are all routed to the
 * same PurchaseUpdateListener. runStep then starts a three-second SplashCountdownTimer, and
 * openNextScreen opens the main screen and closes this one.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PurchaseUpdateListener;
import app.listeners.SplashCountdownTimer;
import app.preferences.BillingPreferences;

import base.ScreenStep;

import billing.BillingConnection;
import billing.BillingOutcome;
import billing.ConnectionListener;
import billing.PurchaseQueryTask;
import billing.PurchaseQueryTimeout;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

import java.util.ArrayList;

/**
 * The app's start: asks billing what the user owns and records it, counts down, runs the
 * app-open ad flow, then opens the main screen.
 */
public class GlitterSplashActivity extends AppCompatActivity implements ScreenStep.Screen {

    public static final long COUNTDOWN_MILLIS = 3000;

    public final String TAG = "GlitterSplashActivity";
    public BillingPreferences GlitterPreferenceBilling;
    private BillingConnection billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        GlitterPreferenceBilling = new BillingPreferences(this);
        // Purchase updates are ignored here, because what the user owns comes only from the query
        // below.
        billingClient = new BillingConnection(true, this, (result, purchases) -> { });
        billingClient.connect(new ConnectionListener() {
            @Override
            public void onSetupDone(BillingOutcome result) {
                PurchaseUpdateListener listener = new PurchaseUpdateListener(GlitterSplashActivity.this);
                // A nonzero code means setup failed. The listener still gets an empty list, so the
                // start flow goes on without purchases.
                if (result.code != 0) {
                    listener.onResult(result, new ArrayList());
                } else if (billingClient.runAsync(new PurchaseQueryTask(billingClient, "inapp", listener), 30000L,
                        new PurchaseQueryTimeout(listener, 0), billingClient.uiHandler()) == null) {
                    listener.onResult(billingClient.currentErrorResult(), new ArrayList());
                }
            }

            @Override
            public void onServiceLost() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy(), while the connection object is still held.
        billingClient.broadcastManager.destroy();
        super.onDestroy();
    }

    /** Step 2, once the purchase check has answered (or failed): the countdown starts. */
    @Override
    public void runStep(int step) {
        // Skips the countdown when the splash is already closing, so the next screen is not opened
        // after the user has left.
        if (!isFinishing()) {
            new SplashCountdownTimer(this, COUNTDOWN_MILLIS).start();
        }
    }

    public static void openNextScreen(Activity splash) {
        splash.startActivity(new Intent(splash, GlitterSelectWatchBGActivity.class));
        // Finishing removes the splash from the back stack, so Back on the main screen does not
        // return to it.
        splash.finish();
    }
}
