/*
 * Shows a capture failure using the message passed in the "errorMessage" extra, or a default
 * string when that extra is missing, and themes the screen with the primary color. Retry forwards
 * every incoming extra except the error message to a new FlexibleIDDocumentActivity and closes
 * this screen with RESULT_OK. Exit goes through onBackPressed and returns RESULT_CANCELED.
 */
package com.drareza.vuonboardingsdk.flexibleIDCapture.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.drareza.capture.ImageQualityChecker;
import com.drareza.capture.StatusBarHelper;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;

public class FlexibleIDResultFailedActivity extends AppCompatActivity {
    // region Overrides
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_failed_flexible_id);
        setupErrorMessage();
    }
    // endregion

    // region Methods
    private void setupErrorMessage() {
        String errorMessage = getIntent().getStringExtra("errorMessage");
        this.runOnUiThread(() -> {
            TextView tvErrorMessage = findViewById(R.id.tvErrorMessage);
            // A null extra falls back to the default resource string.
            tvErrorMessage.setText(errorMessage == null ? getText(R.string.se_produjo_un_error_inesperado) : errorMessage);
        });
        setupButtons();

        int primaryColor = getIntent().getIntExtra(FlexIDParameters.PRIMARY_COLOR, ContextCompat.getColor(this, R.color.newPrimary));
        applyPrimaryColor(primaryColor);
    }

    private void setupButtons() {
        findViewById(R.id.btnRetry).setOnClickListener(view -> {
            // The result is set before finish, so the caller sees RESULT_OK even though capture
            // starts again in the new activity.
            setResult(RESULT_OK);
            Intent retryIntent = new Intent(this, FlexibleIDDocumentActivity.class);
            retryIntent.putExtras(getIntent());
            // Removed so the restarted capture does not receive the old failure message.
            retryIntent.removeExtra("errorMessage");
            startActivity(retryIntent);
            finish();
        });
        findViewById(R.id.btnExit).setOnClickListener(view -> {
            // Reuses the back path, so exit also returns RESULT_CANCELED.
            onBackPressed();
        });
    }

    private void applyPrimaryColor(int color) {
        // A separate tinted drawable is built for each button.
        Drawable tintedBackground = ImageQualityChecker.createTintedDrawable(R.drawable.btn_ok_bg, color, this);
        // Each button gets its own drawable object instead of sharing one instance.
        Drawable exitBackground = ImageQualityChecker.createTintedDrawable(R.drawable.btn_ok_bg, color, this);
        this.runOnUiThread(() -> {
            StatusBarHelper.setStatusBarColor(this, color);
            findViewById(R.id.btnRetry).setBackground(tintedBackground);
            findViewById(R.id.btnExit).setBackground(exitBackground);
        });
    }
    // endregion
}
