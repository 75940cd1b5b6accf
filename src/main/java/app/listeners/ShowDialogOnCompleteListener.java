/*
 * Once a Play services task completes, logs that fact and shows the activity's loading dialog.
 * OnCompleteListener fires on both success and failure, so the dialog appears either way.
 */
package app.listeners;

import android.app.Dialog;

import dialogs.LoadingDialog;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.ConfigActivityBase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.utils.UiUtils;

public final class ShowDialogOnCompleteListener implements OnCompleteListener {

    public final ConfigActivityBase activity;

    public ShowDialogOnCompleteListener(ConfigActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        ConfigActivityBase configActivityBase = activity;
        UiUtils.log(configActivityBase, "app", "addOnCompleteListener");
        LoadingDialog loadingDialog = configActivityBase.loadingDialog;
        // The loading dialog or its inner dialog may be null; in that case nothing is shown.
        if (loadingDialog != null) {
            Dialog mLoadDialog = loadingDialog.loadDialog;
            if (mLoadDialog != null) {
                mLoadDialog.show();
            }
        }
    }
}
