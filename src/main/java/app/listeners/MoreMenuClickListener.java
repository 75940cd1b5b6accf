/*
 * Opens the "more" menu (menu_more) as a popup on the clicked view. The popup uses the PopupMenu
 * style, forces item icons to show, and sends item clicks to a MenuItemClickListener for the same
 * activity.
 */
package app.listeners;

import android.view.MenuInflater;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

public final class MoreMenuClickListener implements View.OnClickListener {

    public final GlitterSelectWatchBGActivity activity;
    public MoreMenuClickListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        GlitterSelectWatchBGActivity owner = this.activity;
        GlitterSelectWatchBGActivity context = owner.context;
        // Shows the "more" menu as a popup anchored to the clicked view
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.PopupMenu);
        MenuBuilder menu = new MenuBuilder(themedContext);
        new MenuInflater(themedContext).inflate(R.menu.menu_more, menu);
        // The arguments are the themed context, the menu, the anchor view, an overflow-only flag
        // set to false, the popupMenuStyle attribute and no explicit style resource.
        MenuPopupHelper popup = new MenuPopupHelper(themedContext, menu, it, false, R.attr.popupMenuStyle, 0);
        popup.setForceShowIcon(true);
        // The callback is attached before show(), so clicks from the first display already reach
        // MenuItemClickListener.
        menu.setCallback(new MenuItemClickListener(owner));
        popup.show();
    }
}
