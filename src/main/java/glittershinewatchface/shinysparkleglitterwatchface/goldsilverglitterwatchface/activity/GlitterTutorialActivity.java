/*
 * Shows the tutorial text in the same activity_text layout as the privacy policy screen. Its close
 * button is handled by an ActivityClickListener with code 1.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.listeners.ActivityClickListener;

import base.BaseCompatActivity;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

/**
 * How to use the app; its close button finishes it.
 */
public class GlitterTutorialActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.txtBody)).setText(R.string.tutorial_text);
        // Closing goes through the listener and its code 1, not through a direct finish() call.
        findViewById(R.id.btnClose).setOnClickListener(new ActivityClickListener(this, 1));
    }
}
