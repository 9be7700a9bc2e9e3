/*
 * Shows an about screen on a blue background with three lines: a version label followed by the
 * package version code and the current locale tag, the device model, and the stored device
 * identifier labelled as a token.
 */
package com.prirevio.laanonimaplus.about;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        TextView tvLine1 = findViewById(R.id.tvLine1);
        TextView tvLine2 = findViewById(R.id.tvLine2);
        TextView tvLine3 = findViewById(R.id.tvLine3);

        LinearLayout layout_about = findViewById(R.id.ll_about_layout);
        layout_about.setBackgroundColor(ContextCompat.getColor(this, R.color.blueLA));
        //set app version number
        String versionCode = "-";
        try {
            // If the package lookup throws, the exception is swallowed and the version code stays
            // "-", so the screen still opens.
            versionCode = "" + getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {

        }

        String lang = getResources().getConfiguration().locale.toLanguageTag();
        String device = Build.MODEL;
        // Get the DEVICE_ID from the stored preferences
        String deviceId = prefs.getStringPref("DEVICE_ID");
        // For example, version code 123 under an es-AR locale gives "v4.21.0 Build 123 es-AR".
        tvLine1.setText("v4.21.0 Build " + versionCode + " " + lang);
        tvLine2.setText(device);
        tvLine3.setText("Token: " + deviceId);
    }
}
