/*
 * Fills the vu_activity_tutorial layout with a fixed version of the recommendations. Four texts
 * are joined into one bulleted block, a still face-centre drawable is shown, and the bottom bar
 * may be recoloured. The layout's "next" view is hidden, and the tv_next text view becomes the
 * continue action, which reports completion. Close and back both go through cancelAndFinish.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareza.capture.OnboardingBaseActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

/**
 * The selfie recommendations, one per line under a still picture of a centred face. Next returns
 * RESULT_OK with "complete" true; close and back return RESULT_CANCELED.
 */
public class StaticTutorialActivity extends OnboardingBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_tutorial);
        Intent intent = getIntent();

        StringBuilder recommendations = new StringBuilder();
        // Each row pairs an extra key with its built-in text. The row order is the order of the
        // bullets.
        String[][] keys = {
                {getString(R.string.CLEAR_BACKGROUND_INSTRUCTION_MESSAGE), "Buscá un fondo claro"},
                {getString(R.string.LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE), "Buscá un lugar bien iluminado"},
                {getString(R.string.CLEAR_FACE_INSTRUCTION_MESSAGE), "Sin anteojos ni cabello en la cara"},
                {getString(R.string.CENTER_MOBILE_INSTRUCTION_MESSAGE), "Ubicá el celular a la altura de tu cara"}};
        for (String[] key : keys) {
            String text = OnboardingUtils.getIntentString(intent, key[1], key[0]);
            // An empty text leaves its recommendation out.
            if (text != null && !text.isEmpty()) {
                // A newline goes only before the second and later bullets, so the block never
                // starts with a blank line. With all four present it reads "• A\n• B\n• C\n• D";
                // if only the third is non-empty it is just "• C".
                recommendations.append(recommendations.length() > 0 ? "\n" : "").append("• ").append(text);
            }
        }

        ((TextView) findViewById(R.id.textView_tutorial_title)).setText(OnboardingUtils.getIntentString(intent, "Recomendaciones", getString(R.string.TUTORIAL_TITLE)));
        ((TextView) findViewById(R.id.textView_tutorial_description)).setText(recommendations);
        ((ImageView) findViewById(R.id.tutorial_gif)).setImageResource(R.drawable.gesture_facecenter);

        // The built-in text here is empty, so with no colour extra the check below skips
        // parseColor and the bar keeps its layout colour.
        String colorHex = OnboardingUtils.getIntentString(intent, "", getString(R.string.COLOR_HEX));
        if (colorHex != null && !colorHex.isEmpty()) {
            findViewById(R.id.linearLayout_bottom).setBackgroundColor(Color.parseColor(colorHex));
        }

        TextView next = findViewById(R.id.tv_next);
        // The layout holds both continue controls. Hiding "next" and showing tv_next leaves one
        // visible control, and it is the only one given a click listener here.
        findViewById(R.id.next).setVisibility(View.GONE);
        next.setVisibility(View.VISIBLE);
        next.setText(OnboardingUtils.getIntentString(intent, "Continuar", getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL)));
        next.setOnClickListener(view -> {
            Intent returnData = new Intent();
            returnData.putExtra("complete", true);
            setResult(Activity.RESULT_OK, returnData);
            finish();
        });
        findViewById(R.id.ivClose).setOnClickListener(view -> cancelAndFinish());
    }

    @Override
    public void onBackPressed() {
        cancelAndFinish();
    }
}
