package acknowledge;

import billing.AcknowledgeListener;
import billing.BillingOutcome;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

/**
 * Takes billing's answer to the acknowledgement of a delivered purchase: acknowledged, the user is
 * subscribed and is told so.
 */
public final class AcknowledgeHandler implements AcknowledgeListener {

    private final GlitterSubscribeActivity activity;

    public AcknowledgeHandler(GlitterSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingOutcome result) {
        if (result.code != 0) {
            return;
        }
        activity.recordSubscribed();
        activity.showMessage(activity.binding.container, "Thank you! All features are unlocked.");
    }
}
