/*
 * Starts the subscribe screen, with no extras, when its view is tapped.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSubscribeActivity;

/**
 * Opens the subscribe screen from the watch background picker. The intent carries no extras.
 */
public final class PremiumClickListener implements View.OnClickListener {

    public final GlitterSelectWatchBGActivity activity;
    public PremiumClickListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The activity serves as the Context that both builds the intent and starts the new
        // screen.
        Context owner = this.activity;
        owner.startActivity(new Intent(owner, GlitterSubscribeActivity.class));
    }
}
