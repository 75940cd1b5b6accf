/*
 * Sets up the main screen. onCreate registers the launcher for the grid screen and reads the
 * sorted asset paths of the "analog" and "digital" folders into full lists and short strip lists.
 * It then wires every control to its listener and restores the 24-hour switch and the saved style.
 * Last, it starts the watch check, whose results come back through WearConnectionListener. Later
 * steps posted after Send arrive in runStep, which reads the wearConnected and wearAppInstalled
 * flags to pick a prompt.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import adapter.WatchBgAdapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.AnalogSelectClickListener;
import app.listeners.DigitalSelectClickListener;
import app.listeners.FormatCheckedChangeListener;
import app.listeners.IdleWearListener;
import app.listeners.MoreMenuClickListener;
import app.listeners.PremiumClickListener;
import app.listeners.ShareAppClickListener;
import app.listeners.ShortcutClickListener;
import app.listeners.SilentWearListener;
import app.listeners.SwitchClickListener;
import app.listeners.ToolbarActionListener;
import app.listeners.WatchBgResultCallback;
import app.listeners.WatchBgSelectListener;
import app.listeners.WearConnectionListener;
import app.listeners.WearDisconnectListener;
import app.utils.UiUtils;

import base.ScreenStep;

import databinding.SelectWatchBgBinding;

import helpers.PromptHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: analog or digital style, the strip of backgrounds, the 12/24-hour switch, the
 * preview, and the ways to the other screens and to the watch.
 */
public class GlitterSelectWatchBGActivity extends BaseWearActivity implements ScreenStep.Screen {

    /** How many backgrounds of a style the strip shows before "See all". */
    public static final int STRIP_SIZE = 5;

    /**
     * Set to this in onCreate, before any listener is created.
     */
    public GlitterSelectWatchBGActivity context;
    public final ArrayList<String> urlList = new ArrayList<>();
    public final ArrayList<String> digitalMainList = new ArrayList<>();
    /**
     * The first STRIP_SIZE entries of urlList; digitalPreviewList does the same for
     * digitalMainList.
     */
    public final ArrayList<String> analogPreviewList = new ArrayList<>();
    public final ArrayList<String> digitalPreviewList = new ArrayList<>();
    public int selectedAnalogIndex;
    public int digitalSelectedIndex;
    /**
     * Read by WearHelper.sendWatchFace and sent to the watch as the "selected_url=" line.
     */
    public String selectedUrl;
    public WatchBgAdapter bgAdapter;
    public ActivityResultLauncher<Intent> seeAllLauncher;
    /**
     * Read only in runStep step 1; wearAppInstalled matters there only when this is true.
     */
    public boolean wearConnected;
    public boolean wearAppInstalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // registerForActivityResult must be called before the activity is started, so it stays in
        // onCreate rather than in a click handler.
        seeAllLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new WatchBgResultCallback(this));
        // Both folders are loaded before the style button is clicked further down, so the lists
        // are already filled when the click handler runs.
        loadBackgrounds("analog", urlList, analogPreviewList);
        loadBackgrounds("digital", digitalMainList, digitalPreviewList);
        SelectWatchBgBinding binding = getBinding();
        bgAdapter = new WatchBgAdapter(new WatchBgSelectListener(this));
        binding.rvBackgrounds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvBackgrounds.setAdapter(bgAdapter);
        binding.btnAnalog.setOnClickListener(new AnalogSelectClickListener(this));
        binding.btnDigital.setOnClickListener(new DigitalSelectClickListener(this));
        binding.imgFormat.setOnCheckedChangeListener(new FormatCheckedChangeListener(this));
        // The listener is attached first, so a stored true flips the switch and runs
        // FormatCheckedChangeListener. With no saved key the default is false and the listener
        // does not run.
        binding.imgFormat.setChecked(getPrefs().prefs.getBoolean("is24Hour", false));
        binding.btnPremium.setOnClickListener(new PremiumClickListener(this));
        binding.btnShare.setOnClickListener(new ShareAppClickListener(this));
        binding.btnMore.setOnClickListener(new MoreMenuClickListener(this));
        binding.btnSend.setOnClickListener(new ToolbarActionListener(this));
        binding.btnComplication.setOnClickListener(new SwitchClickListener(this, 0));
        binding.btnShortcut.setOnClickListener(new ShortcutClickListener(this));
        // The saved style comes back with its saved position.
        (getPrefs().prefs.getBoolean("watch_type_digital", false) ? binding.btnDigital : binding.btnAnalog).performClick();
        // WearHelper keeps the application context and this listener, then checks on its own
        // thread. It posts onNotConnected, onAppInstalled or onAppNotInstalled to the main thread,
        // and it checks for the watch app only on the first node found.
        getWearHelper().connect(this, new WearConnectionListener(this));
    }

    public void showWatchBackground(String url) {
        // If the asset cannot be opened, the view clears its bitmap and draws the time and icons
        // over nothing.
        getBinding().watchView.setBackgroundPath(url);
    }

    /** Steps posted after Send: 1 tells what the watch check found, 3 the sent face, 4 a failure. */
    @Override
    public void runStep(int step) {
        // When step 1 finds the watch connected and the app installed, no prompt is shown. Step 4,
        // and any number other than 1 and 3 such as 2, falls to the failure toast.
        switch (step) {
            case 1:
                if (!wearConnected) {
                    PromptHelper.show(this, "Watch not connected", "Connect your watch to this phone, then try again.",
                            "Reconnect", "Cancel", new WearDisconnectListener(this));
                } else if (!wearAppInstalled) {
                    PromptHelper.show(this, "Watch app missing", "Install the watch face on your watch first.",
                            "OK", "Cancel", new IdleWearListener());
                }
                break;
            case 3:
                PromptHelper.show(this, "Watch face sent", "Your watch now shows the chosen background.",
                        "OK", "Close", new SilentWearListener());
                break;
            default:
                UiUtils.showToast(this, "The watch face could not be sent");
                break;
        }
    }

    /**
     * Fills the full list and the strip list for one asset folder, adding to both without clearing
     * them.
     */
    private void loadBackgrounds(String folder, List<String> all, List<String> strip) {
        try {
            String[] names = getAssets().list(folder);
            // Sorts by plain string order, so "analog_02.png" comes before "analog_10.png", but an
            // unpadded "analog_2.png" would come after "analog_10.png".
            Arrays.sort(names);
            for (String name : names) {
                all.add(folder + "/" + name);
            }
        } catch (IOException e) {
            // On failure the full list is left unchanged, so for a first call the strip below
            // becomes empty.
            UiUtils.log(this, "app", "no backgrounds in " + folder);
        }
        // With 7 files the strip gets the first 5. With 3 files it gets all 3, and with 0 files
        // subList(0, 0) adds nothing.
        strip.addAll(all.subList(0, Math.min(STRIP_SIZE, all.size())));
    }
}
