/*
 * Runs the subscribe screen. onCreate wires Buy to SubscribeClickListener and Back to
 * SwitchClickListener, then connects billing with PurchaseRestoreListener for purchase updates and
 * BillingSetupListener for setup. Each resume refreshes the status text and, when billing is
 * already connected, queries again through InAppQueryListener. recordSubscribed writes the
 * subscribed state, and showSubscription reads it back through AppPreferences, which shares the
 * same preference file.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.listeners.BillingSetupListener;
import app.listeners.InAppQueryListener;
import app.listeners.PurchaseRestoreListener;
import app.listeners.SubscribeClickListener;
import app.listeners.SwitchClickListener;
import app.preferences.BillingPreferences;

import base.BaseCompatActivity;

import billing.BillingConnection;

import databinding.SubscribeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscribe screen: the details and price of the one product, "all_features", and the Buy
 * button's billing flow.
 */
public class GlitterSubscribeActivity extends BaseCompatActivity {

    public BillingConnection billingClient;
    public final List<b3.f_2> productDetailsList = new ArrayList<>();
    public Activity context;
    public SubscribeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = new SubscribeBinding(this);
        binding.btnBuy.setOnClickListener(new SubscribeClickListener(this));
        binding.btnBack.setOnClickListener(new SwitchClickListener(this, 1));
        billingClient = new BillingConnection(true, this, new PurchaseRestoreListener(this));
        billingClient.connect(new BillingSetupListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the status text is shown from the stored
        // flag before billing answers.
        showSubscription();
        // Back from the billing flow: what is owned now is asked again.
        if (billingClient.isConnected()) {
            billingClient.connect(new InAppQueryListener(this, billingClient));
        }
    }

    @Override
    protected void onDestroy() {
        billingClient.broadcastManager.destroy();
        super.onDestroy();
    }

    /** Billing says the user owns "all_features": recorded and shown. */
    public void recordSubscribed() {
        BillingPreferences billing = new BillingPreferences(this);
        // Both values are written before showSubscription reads the flag, so the text switches to
        // "Premium is active" on this same call.
        billing.setSubscribed(true);
        billing.setSubscriptionState(1);
        showSubscription();
    }

    public void showSubscription() {
        binding.txtStatus.setText(getAppPreferences().isSubscribed() ? "Premium is active" : "Premium is not active");
    }

    public void showMessage(View view, String message) {
        // Uses the view's context rather than this activity, so any view still attached to a
        // window can carry the message.
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
