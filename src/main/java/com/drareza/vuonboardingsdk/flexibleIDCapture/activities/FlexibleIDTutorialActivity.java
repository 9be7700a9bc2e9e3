/*
 * Shows a tutorial screen whose OK button finishes with RESULT_OK, while back finishes with
 * RESULT_CANCELED. The status bar and the OK button are tinted with the PRIMARY_COLOR intent
 * extra, or with the newPrimary resource when that extra is absent.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.ImageQualityChecker;
import com.drareza.capture.StatusBarHelper;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;

public class FlexibleIDTutorialActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_flexible_id);
        initTutorial();
    }

    private void setupOkButton() {
        findViewById(R.id.btnOk).setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    private void initTutorial() {
        setupOkButton();

        int primaryColor = getIntent().getIntExtra(FlexIDParameters.PRIMARY_COLOR, ContextCompat.getColor(this, R.color.newPrimary));
        applyPrimaryColor(primaryColor);
    }

    private void applyPrimaryColor(int color) {
        // Looked up here so the runOnUiThread block uses the button it captured.
        Button btnOk = findViewById(R.id.btnOk);
        this.runOnUiThread(() -> {
            StatusBarHelper.setStatusBarColor(this, color);
            btnOk.setBackground(ImageQualityChecker.createTintedDrawable(R.drawable.btn_ok_bg, color, this));
        });
    }
}
