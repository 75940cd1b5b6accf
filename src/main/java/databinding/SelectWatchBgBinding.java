/*
 * Sets activity_select_watch_bg as the given activity's content and looks up each view once into
 * final fields. BaseWearActivity builds it in onCreate, so its fields are unavailable before that.
 * A lookup whose id is missing from the layout leaves that field null. Because construction
 * replaces the content view, building a second instance on the same activity would discard the
 * views the first one holds.
 */
package databinding;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;
import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.customviews.GlitterWatchView;

/**
 * The views of the main screen (activity_select_watch_bg).
 */
public final class SelectWatchBgBinding {

    public final View btnPremium;
    public final View btnShare;
    public final View btnMore;
    public final View btnSend;
    public final GlitterWatchView watchView;
    /**
     * A CheckBox, so its checked state can be read as well as its clicks.
     */
    public final CheckBox imgFormat;
    public final View btnAnalog;
    public final View btnDigital;
    public final View selectdAnalog;
    public final View selectdDigital;
    public final RecyclerView rvBackgrounds;
    public final View btnComplication;
    public final View btnShortcut;

    public SelectWatchBgBinding(Activity activity) {
        // The content is set before the lookups so that they search this layout.
        activity.setContentView(R.layout.activity_select_watch_bg);
        btnPremium = activity.findViewById(R.id.btnPremium);
        btnShare = activity.findViewById(R.id.btnShare);
        btnMore = activity.findViewById(R.id.btnMore);
        btnSend = activity.findViewById(R.id.btnSend);
        watchView = activity.findViewById(R.id.watchView);
        imgFormat = activity.findViewById(R.id.imgFormat);
        btnAnalog = activity.findViewById(R.id.btnAnalog);
        btnDigital = activity.findViewById(R.id.btnDigital);
        selectdAnalog = activity.findViewById(R.id.selectdAnalog);
        selectdDigital = activity.findViewById(R.id.selectdDigital);
        rvBackgrounds = activity.findViewById(R.id.rvBackgrounds);
        btnComplication = activity.findViewById(R.id.btnComplication);
        btnShortcut = activity.findViewById(R.id.btnShortcut);
    }
}
