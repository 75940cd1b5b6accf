/*
 * Shares the app through the system chooser. It builds a plain-text SEND intent with the app name
 * as the subject and, as the text, a recommendation line followed by the Play Store details link
 * for this package. Any exception from starting the chooser is caught and dropped, so a failed
 * share leaves the screen as it was with no message.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSelectWatchBGActivity;

public final class ShareAppClickListener implements View.OnClickListener {

    public final GlitterSelectWatchBGActivity activity;
    public ShareAppClickListener(GlitterSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlitterSelectWatchBGActivity owner = this.activity;
        String string = owner.getResources().getString(R.string.app_name);
        // The link ends with getPackageName(), so it always points at the installed package's own
        // store page.
        String str = "\nLet me recommend you this awesome application\n\n"
                + new StringBuilder("https://play.google.com/store/apps/details?id=").append(owner.getPackageName()).append("\n\n")
                .toString();
        // Errors from startActivity are swallowed, for example when no app can handle the chooser.
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", string);
            intent.putExtra("android.intent.extra.TEXT", str);
            owner.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e2) {
        }
    }
}
