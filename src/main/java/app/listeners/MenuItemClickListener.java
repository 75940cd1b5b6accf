/*
 * Handles the overflow menu of the watch background screen. The info and privacy items each build
 * an intent for their screen and share one startActivity call at the end. The rate item shows a
 * rating dialog and returns at once. Returning true marks the item as handled, while false leaves
 * unknown items to other handlers.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterPrivacyPolicyActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterTutorialActivity;

import rating.RateHelper;

import ratingdialog.RateDialog;

public final class MenuItemClickListener implements MenuBuilder.Callback {

    public final GlitterSelectWatchBGActivity activity;

    public MenuItemClickListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.action_info:
                intent = new Intent(activity.context, GlitterTutorialActivity.class);
                break;
            case R.id.action_pp:
                intent = new Intent(activity.context, GlitterPrivacyPolicyActivity.class);
                break;
            case R.id.action_rate:
                // Rate returns early and skips the startActivity below, since it opens a dialog
                // rather than a screen.
                RateDialog rateDialog = RateHelper.create(activity.context);
                rateDialog.show(activity.context, false);
                return true;
            default:
                return false;
        }
        activity.startActivity(intent);
        return true;
    }

}
