/*
 * Sets activity_subscribe as the activity's content and looks up each view once into final fields.
 */
package databinding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

/**
 * The views of the subscribe screen (activity_subscribe).
 */
public final class SubscribeBinding {

    /**
     * The view that AcknowledgeHandler passes to showMessage.
     */
    public final View container;
    public final View btnBack;
    /**
     * ProductDetailsHandler fills this with the price or "Price not available".
     */
    public final TextView txtPrice;
    public final TextView txtStatus;
    public final View btnBuy;

    public SubscribeBinding(Activity activity) {
        activity.setContentView(R.layout.activity_subscribe);
        container = activity.findViewById(R.id.container);
        btnBack = activity.findViewById(R.id.btnBack);
        txtPrice = activity.findViewById(R.id.txtPrice);
        txtStatus = activity.findViewById(R.id.txtStatus);
        btnBuy = activity.findViewById(R.id.btnBuy);
    }
}
