/*
 * Sets up the shortcut screen on top of ConfigActivityBase. It hides the complication section,
 * fills the four corner grids from the shared shortcutIcons with each corner's current index, and
 * attaches a listener to each grid, the toggle and the apply button. Save and Background each open
 * a confirm dialog whose confirm button gets its own listener. saveSettings stores the toggle and
 * the four corner indices. settingsMessage turns the same values into one string, and
 * settingsSender wraps that string in a SendMessageRunnable for a WearClient.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.listeners.DialogConfirmClickListener;
import app.listeners.ItemSelectListener;
import app.listeners.SendMessageRunnable;
import app.listeners.ShortcutBottomLeftItemListener;
import app.listeners.ShortcutBottomRightItemListener;
import app.listeners.ShortcutDialogConfirmClickListener;
import app.listeners.ShortcutSubscribeClickListener;
import app.listeners.ShortcutToggleClickListener;
import app.listeners.ShortcutTopRightItemListener;

import databinding.ConfigBinding;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

import wear.WearClient;

/**
 * The shortcut screen: the shortcut switch and the icons of the four corners.
 */
public class GlitterShortcutActivity extends ConfigActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigBinding binding = getBinding();
        binding.txtTitle.setText("Shortcuts");
        binding.complicationSection.setVisibility(View.GONE);
        // All four grids show the same icon set, and only the highlighted index differs per
        // corner.
        showIcons(binding.gridTopLeft, shortcutIcons, topLeftIndex);
        showIcons(binding.gridTopRight, shortcutIcons, topRightIndex);
        showIcons(binding.gridBottomLeft, shortcutIcons, bottomLeftIndex);
        showIcons(binding.gridBottomRight, shortcutIcons, bottomRightIndex);
        binding.gridTopLeft.setOnItemClickListener(new ItemSelectListener(this, 1));
        binding.gridTopRight.setOnItemClickListener(new ShortcutTopRightItemListener(this, 1));
        binding.gridBottomLeft.setOnItemClickListener(new ShortcutBottomLeftItemListener(this));
        binding.gridBottomRight.setOnItemClickListener(new ShortcutBottomRightItemListener(this));
        binding.shortcutToggle.setOnClickListener(new ShortcutToggleClickListener(this));
        binding.btnApply.setOnClickListener(new ShortcutSubscribeClickListener(this));
        binding.btnSave.setOnClickListener(v -> {
            Dialog dialog = showConfirmDialog("Save these shortcut settings?");
            // The listener is attached after the dialog is shown, so the dialog's layout must
            // contain btnConfirm; if it does not, findViewById returns null and this line throws.
            dialog.findViewById(R.id.btnConfirm).setOnClickListener(new DialogConfirmClickListener(this, dialog, 1));
        });
        binding.btnBackground.setOnClickListener(v -> {
            Dialog dialog = showConfirmDialog("Put the background chosen on the main screen into the preview?");
            dialog.findViewById(R.id.btnConfirm).setOnClickListener(new ShortcutDialogConfirmClickListener(this, dialog));
        });
    }

    @Override
    public void saveSettings(boolean enabled) {
        getAppPreferences().putBoolean("toggle_button_status", enabled);
        getAppPreferences().putInt("shortcut_top_left", topLeftIndex);
        getAppPreferences().putInt("shortcut_top_right", topRightIndex);
        getAppPreferences().putInt("shortcut_bottom_left", bottomLeftIndex);
        getAppPreferences().putInt("shortcut_bottom_right", bottomRightIndex);
    }

    @Override
    protected String settingsMessage() {
        // Reads the toggle from the view rather than from the store, so unsaved changes go out
        // too. For example, toggle on with indices 0, 2, 1, 3 gives
        // "shortcut_status=true;top_left=0;top_right=2;bottom_left=1;bottom_right=3".
        return "shortcut_status=" + getBinding().shortcutToggle.isChecked()
                + ";top_left=" + topLeftIndex + ";top_right=" + topRightIndex
                + ";bottom_left=" + bottomLeftIndex + ";bottom_right=" + bottomRightIndex;
    }

    @Override
    protected Runnable settingsSender(WearClient client, String message) {
        // Only builds the runnable; when and on which thread it runs is up to the caller.
        return new SendMessageRunnable(client, message, this);
    }
}
