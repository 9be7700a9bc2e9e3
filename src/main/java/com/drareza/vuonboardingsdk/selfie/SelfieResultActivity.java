/*
 * Builds the failed-test screen in code instead of from a layout. It is one vertical column
 * holding a title, a subtitle, a scrolling list of the help messages, a continue button and, when
 * the intent allows it, a watch-again link. Each text comes from OnboardingUtils.getIntentString,
 * which is given an extra key and a built-in text. Colours come from optional hex extras. Both
 * choices end through finishWith, which sets one boolean extra named after the choice and finishes
 * with RESULT_OK.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.capture.OnboardingBaseActivity;
import com.drareza.capture.ResultAdapter;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows why a selfie test failed ("helpMessages"). Continue returns RESULT_OK with "restart" true;
 * watching the recommendations again, offered only when the capture has a tutorial, returns
 * RESULT_OK with "tutorial" true. Back returns RESULT_CANCELED, which ends the capture as failed.
 */
public class SelfieResultActivity extends OnboardingBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Converts 24dp to whole pixels for the current screen. For example, a density of 2.0
        // gives 48 px around the column and 24 px (padding / 2) between items.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setText(OnboardingUtils.getIntentString(intent, "No pudimos validar la prueba", getString(R.string.RESULTS_TITLE)));
        setTextColor(title, intent.getStringExtra("titleColor"));
        root.addView(title);

        TextView subtitle = new TextView(this);
        subtitle.setText(OnboardingUtils.getIntentString(intent, "Tené en cuenta lo siguiente:", getString(R.string.RESULTS_SUBTITLE)));
        subtitle.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(subtitle);

        // A missing extra gives null. It is swapped for an empty array, so the list shows no rows
        // instead of Arrays.asList failing on null. The copy into an ArrayList hands the adapter a
        // resizable list.
        String[] helpMessages = intent.getStringArrayExtra("helpMessages");
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The compact flag is the negation of an extra that defaults to true. So the list is
        // compact only when that extra arrives as false, and an absent extra shows the full form.
        list.setAdapter(new ResultAdapter(this, new ArrayList<>(Arrays.asList(helpMessages != null ? helpMessages : new String[0])),
                !intent.getBooleanExtra(getString(R.string.DISABLE_RESULTS_COMPACT_VERSION), true)));
        // Height 0 with weight 1 gives the list all the height the other views leave over. This
        // keeps the continue button and the link below it on screen however many messages there
        // are.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button continueButton = new Button(this);
        continueButton.setText(OnboardingUtils.getIntentString(intent, "CONTINUAR", getString(R.string.RESULTS_CONTINUE_BUTTON_LABEL)));
        String colorHex = intent.getStringExtra(getString(R.string.COLOR_HEX));
        // Null and empty values skip Color.parseColor, and the button keeps its default
        // background.
        if (colorHex != null && !colorHex.isEmpty()) {
            continueButton.setBackgroundColor(Color.parseColor(colorHex));
        }
        continueButton.setOnClickListener(view -> finishWith("restart"));
        root.addView(continueButton);

        // DISABLE_TUTORIAL arrives (as false) only when the capture has a tutorial to show again.
        if (!intent.getBooleanExtra(getString(R.string.DISABLE_TUTORIAL), true)) {
            TextView watchAgain = new TextView(this);
            watchAgain.setGravity(Gravity.CENTER);
            watchAgain.setPadding(0, padding / 2, 0, 0);
            watchAgain.setText(OnboardingUtils.getIntentString(intent, "Ver recomendaciones nuevamente", getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_LABEL)));
            setTextColor(watchAgain, intent.getStringExtra(getString(R.string.WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX)));
            watchAgain.setOnClickListener(view -> finishWith("tutorial"));
            root.addView(watchAgain);
        }

        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        cancelAndFinish();
    }

    /**
     * Only the chosen key is put in the result. For example, "restart" yields extras holding just
     * restart=true, and no "tutorial" key at all.
     */
    private void finishWith(String choice) {
        Intent data = new Intent();
        data.putExtra(choice, true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Shared by the title and the watch-again link. A null or empty colour leaves the TextView's
     * own text colour in place.
     */
    private static void setTextColor(TextView view, String colorHex) {
        if (colorHex != null && !colorHex.isEmpty()) {
            view.setTextColor(Color.parseColor(colorHex));
        }
    }
}
