/*
 * Refills the subscribe screen's productDetailsList from billing's reply and shows the price. A
 * failed or empty reply leaves the list empty and shows a fallback text instead.
 */
package details;

import billing.BillingOutcome;
import billing.ResultListener;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

import java.util.List;

/**
 * Takes the product details that billing answers: keeps them for the Buy button and shows the
 * price.
 */
public final class ProductDetailsHandler implements ResultListener {

    private final GlitterSubscribeActivity activity;

    public ProductDetailsHandler(GlitterSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingOutcome result, List list) {
        // Clearing first means a failed or empty reply leaves no details from an earlier query for
        // Buy to use.
        activity.productDetailsList.clear();
        if (result.code != 0 || list.isEmpty()) {
            activity.binding.txtPrice.setText("Price not available");
            return;
        }
        for (Object details : list) {
            // Each element is cast; an element of another type throws ClassCastException.
            activity.productDetailsList.add((b3.f_2) details);
        }
        // Only the first product's price is shown.
        activity.binding.txtPrice.setText(activity.productDetailsList.get(0).a().formattedPrice);
    }
}
