/*
 * Turns the shared config layout into the complication screen: it sets the title, hides the
 * shortcut section, fills both slot grids with the saved choices, and wires the toggle and the
 * Apply, Save and Background buttons to listeners. The message Apply sends comes from
 * BaseComplicationActivity, and SendMessageTask carries it.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.listeners.ActivityClickListener;
import app.listeners.ComplicationDialogConfirmClickListener;
import app.listeners.ComplicationToggleListener;
import app.listeners.DialogConfirmClickListener;
import app.listeners.ItemSelectListener;
import app.listeners.SendMessageTask;
import app.listeners.ShortcutTopRightItemListener;

import databinding.ConfigBinding;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

import wear.WearClient;

/**
 * The complication screen: the complication toggle and the icons of the first and second slot.
 */
public class GlitterComplicationActivity extends BaseComplicationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate builds the binding and reads the saved indices, so it must run before
        // anything below uses them.
        super.onCreate(savedInstanceState);
        ConfigBinding binding = getBinding();
        binding.txtTitle.setText("Complications");
        // The layout holds both sections, so the shortcut one is hidden here.
        binding.shortcutSection.setVisibility(View.GONE);
        // The checked cell is the saved index, which defaults to 0 for the first slot and 1 for
        // the second.
        showIcons(binding.gridFirst, getComplicationIcons(), firstComplicationIndex);
        showIcons(binding.gridSecond, getComplicationIcons(), secondComplicationIndex);
        binding.gridFirst.setOnItemClickListener(new ItemSelectListener(this, 0));
        binding.gridSecond.setOnItemClickListener(new ShortcutTopRightItemListener(this, 0));
        binding.complicationToggle.setOnCheckedChangeListener(new ComplicationToggleListener(this));
        binding.btnApply.setOnClickListener(new ActivityClickListener(this, 0));
        binding.btnSave.setOnClickListener(v -> {
            // showConfirmDialog wires only Cancel; the confirm button gets its listener here,
            // after the dialog is shown.
            Dialog dialog = showConfirmDialog("Save these complication settings?");
            dialog.findViewById(R.id.btnConfirm).setOnClickListener(new ComplicationDialogConfirmClickListener(this, dialog));
        });
        binding.btnBackground.setOnClickListener(v -> {
            // This dialog's confirm listener is also attached here, after the dialog is shown.
            Dialog dialog = showConfirmDialog("Put the background chosen on the main screen into the preview?");
            dialog.findViewById(R.id.btnConfirm).setOnClickListener(new DialogConfirmClickListener(this, dialog, 0));
        });
    }

    @Override
    protected Runnable settingsSender(WearClient client, String message) {
        // ConfigActivityBase runs the returned Runnable on its single sender thread, after the
        // start-loading message, with the text from settingsMessage.
        return new SendMessageTask(client, this, message);
    }
}
