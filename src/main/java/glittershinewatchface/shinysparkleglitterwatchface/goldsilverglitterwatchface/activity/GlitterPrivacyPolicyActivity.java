/*
 * Shows the privacy policy text in the shared text layout, and the close button finishes the
 * screen so the user returns to whatever screen opened it.
 */
package glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import glittershinewatchface.shinysparkleglitterwatchface.goldsilverglitterwatchface.R;

/**
 * The privacy policy.
 */
public class GlitterPrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_text layout as the tutorial screen, so the txtBody and btnClose
        // ids must both exist in that layout.
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.txtBody)).setText(R.string.privacy_policy_text);
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }
}
