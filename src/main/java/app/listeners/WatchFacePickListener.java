/*
 * Turns a tapped watch face into the result of the see-all screen. The tapped position and its
 * entry from watchFacePaths are returned as the "position" and "path" extras with RESULT_OK, and
 * the activity then finishes so the caller receives them.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.adapters.WatchFaceListAdapter;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity.GlitterSeeAllWatchFacesActivity;

public final class WatchFacePickListener implements WatchFaceListAdapter.WatchFaceClickListener {
    public final GlitterSeeAllWatchFacesActivity activity;

    @Override
    public final void onWatchFacePicked(int intValue) {
        GlitterSeeAllWatchFacesActivity seeAllActivity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("position", intValue);
        // intValue must index watchFacePaths, otherwise get throws before any result is set.
        intent.putExtra("path", seeAllActivity.watchFacePaths.get(intValue));
        seeAllActivity.setResult(Activity.RESULT_OK, intent);
        seeAllActivity.finish();
    }

    public WatchFacePickListener(GlitterSeeAllWatchFacesActivity activity) {
        this.activity = activity;
    }
}
