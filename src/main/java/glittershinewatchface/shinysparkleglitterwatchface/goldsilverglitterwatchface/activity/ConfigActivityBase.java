package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.listeners.SendStartLoadingRunnable;
import app.listeners.ShowDialogOnCompleteListener;
import app.listeners.ToggleStateRefresher;
import app.utils.UiUtils;

import base.BaseCompatActivity;
import base.ScreenStep;

import com.google.android.gms.tasks.Tasks;

import databinding.ConfigBinding;

import dialogs.LoadingDialog;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prefs.AppPreferences;

import wear.WearClient;
import wear.WearHelper;
import wear.WearStatusListener;

/**
 * Base of the complication and shortcut screens: the preview with the background chosen on the main
 * screen, the saved toggles and slots, the dialogs, and sending the settings to the watch.
 */
public abstract class ConfigActivityBase extends BaseCompatActivity implements ScreenStep.Screen {

    /** The colour the preview draws complication icons in. */
    public String complicationColor = "#FFFFFF";
    public int firstComplicationIndex;
    public int secondComplicationIndex;
    public int topLeftIndex;
    public int topRightIndex;
    public int bottomLeftIndex;
    public int bottomRightIndex;
    public boolean settingsChanged;
    public boolean openedSubscribe;
    public boolean wearConnected;
    public String selectedUrl;
    public LoadingDialog loadingDialog;
    public Context context;

    private ConfigBinding binding;
    private TypedArray complicationIcons;
    protected TypedArray shortcutIcons;
    private final WearHelper watchConnector = new WearHelper();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    /** Records what the watch check found before Apply sends, and tells the user of a problem. */
    public static class ConnectCallback implements WearStatusListener {
        private final ConfigActivityBase activity;

        public ConnectCallback(ConfigActivityBase activity) {
            this.activity = activity;
        }

        @Override
        public void onNotConnected() {
            activity.wearConnected = false;
            UiUtils.showToast(activity, "Watch not connected");
        }

        @Override
        public void onAppInstalled() {
            activity.wearConnected = true;
        }

        @Override
        public void onAppNotInstalled() {
            activity.wearConnected = false;
            UiUtils.showToast(activity, "Install the watch face on your watch first");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = new ConfigBinding(this);
        loadingDialog = new LoadingDialog(this);
        selectedUrl = getIntent().getStringExtra("selected_url_list");
        complicationIcons = getResources().obtainTypedArray(R.array.complication_icons);
        shortcutIcons = getResources().obtainTypedArray(R.array.shortcut_icons);
        AppPreferences prefs = getAppPreferences();
        firstComplicationIndex = prefs.prefs.getInt("first_complication", 0);
        secondComplicationIndex = prefs.prefs.getInt("second_complication", 1);
        topLeftIndex = prefs.prefs.getInt("shortcut_top_left", 0);
        topRightIndex = prefs.prefs.getInt("shortcut_top_right", 1);
        bottomLeftIndex = prefs.prefs.getInt("shortcut_bottom_left", 2);
        bottomRightIndex = prefs.prefs.getInt("shortcut_bottom_right", 3);
        binding.watchView.setComplications(complicationIcons.getResourceId(firstComplicationIndex, 0),
                complicationIcons.getResourceId(secondComplicationIndex, 0), complicationColor);
        binding.watchView.setTopLeft(getShortcutIcon(topLeftIndex));
        binding.watchView.setTopRight(getShortcutIcon(topRightIndex));
        binding.watchView.setBottomLeft(getShortcutIcon(bottomLeftIndex));
        binding.watchView.setBottomRight(getShortcutIcon(bottomRightIndex));
        new ToggleStateRefresher(this).run();
        binding.settingsLayout.setVisibility(binding.complicationToggle.isChecked() ? View.GONE : View.VISIBLE);
        binding.shortcutOverlay.setVisibility(binding.shortcutToggle.isChecked() ? View.GONE : View.VISIBLE);
        showSubscription();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the subscribe screen: the purchase may have changed what Apply does.
        if (openedSubscribe) {
            openedSubscribe = false;
            showSubscription();
        }
    }

    public ConfigBinding getBinding() {
        return binding;
    }

    public WearHelper getWatchConnector() {
        return watchConnector;
    }

    public void showWatchBackground(String url) {
        binding.watchView.setBackgroundPath(url);
    }

    public TypedArray getComplicationIcons() {
        return complicationIcons;
    }

    public int getShortcutIcon(int index) {
        return shortcutIcons.getResourceId(index, 0);
    }

    /** Keeps the toggle state and the chosen slots, so that they come back next time. */
    public abstract void saveSettings(boolean enabled);

    /** The settings message that Apply sends to the watch. */
    protected abstract String settingsMessage();

    /** What sends the settings message; it runs off the main thread. */
    protected abstract Runnable settingsSender(WearClient client, String message);

    /**
     * The screen's one deferred step, 500 ms after Apply: when the check found the watch, the
     * start-loading message goes first, the loading dialog shows, then the settings follow.
     */
    @Override
    public void runStep(int step) {
        if (!wearConnected) {
            return;
        }
        WearClient client = new WearClient(this);
        Tasks.call(sender, Executors.callable(new SendStartLoadingRunnable(client, this)))
                .addOnCompleteListener(new ShowDialogOnCompleteListener(this));
        Tasks.call(sender, Executors.callable(settingsSender(client, settingsMessage())))
                .addOnCompleteListener(task -> loadingDialog.loadDialog.dismiss());
    }

    /** Shows the icons of a slot list, with the chosen one checked. */
    protected void showIcons(GridView grid, TypedArray icons, int checked) {
        List<Map<String, Integer>> items = new ArrayList<>();
        for (int i = 0; i < icons.length(); i++) {
            items.add(Collections.singletonMap("icon", icons.getResourceId(i, 0)));
        }
        grid.setAdapter(new SimpleAdapter(this, items, R.layout.item_icon, new String[]{"icon"}, new int[]{R.id.icon}));
        grid.setItemChecked(checked, true);
    }

    /** A dialog that asks before a step; the caller puts the listener on its confirm button. */
    protected Dialog showConfirmDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    private void showSubscription() {
        binding.btnApply.setText(getAppPreferences().isSubscribed() ? "Apply" : "Apply (premium)");
    }
}
