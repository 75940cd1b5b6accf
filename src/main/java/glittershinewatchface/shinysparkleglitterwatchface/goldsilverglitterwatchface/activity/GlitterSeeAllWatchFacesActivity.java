/*
 * Takes a list of background asset paths from the launching intent's "url_list" extra and shows
 * them in a three-column grid. A WatchFacePickListener bound to this activity handles each tap.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WatchFaceListAdapter;
import app.listeners.WatchFacePickListener;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

import java.util.ArrayList;

/**
 * Every background of one style in a grid; a tap returns its path to the main screen.
 */
public class GlitterSeeAllWatchFacesActivity extends AppCompatActivity {

    /**
     * Set only in onCreate, from the intent. It is null when the intent carries no "url_list"
     * extra.
     */
    public ArrayList<String> watchFacePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        watchFacePaths = getIntent().getStringArrayListExtra("url_list");
        RecyclerView grid = findViewById(R.id.rvWatchFaces);
        // Three columns, so a list of seven paths fills two full rows and one item on a third row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new WatchFaceListAdapter(watchFacePaths, new WatchFacePickListener(this)));
    }
}
