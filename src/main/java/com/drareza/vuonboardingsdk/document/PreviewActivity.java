/*
 * Shows a captured image decoded from the base64Image extra and asks the user to confirm it. The
 * next image button and its text form both open the same dialog. Its two answers finish with
 * RESULT_OK and a boolean correct extra, true to accept and false to retake, while cancelAndFinish
 * returns RESULT_CANCELED with no extras. The dialog texts, the next label and the bottom bar
 * colour are read from the intent in onCreate.
 */
package com.drareza.vuonboardingsdk.document;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareza.capture.DocumentSession;
import com.drareza.capture.OnboardingBaseActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.dialog.MessageDialog;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

public class PreviewActivity extends OnboardingBaseActivity {

    private ImageView previewImage;
    private ImageButton nextButton;
    private TextView nextText;
    private LinearLayout bottomLayout;
    private String colorHex;
    private String confirmationMessage;
    /**
     * Starting values only; onCreate replaces them before any click can open the dialog.
     */
    private String dialogTitle = "Confirmacion de fotografía";
    private String positiveLabel = "Si";
    private String negativeLabel = "No, tomar nuevamente";

    /**
     * Back is ignored, so the activity ends only through the dialog or cancelAndFinish.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Both answers return RESULT_OK, so the caller tells acceptance from a retake request only by
     * the correct extra.
     */
    private void showConfirmDialog() {
        new MessageDialog.Builder(PreviewActivity.this).setTitle(dialogTitle)
                .setMessage(confirmationMessage)
                .setPositiveText(positiveLabel)
                .setNegativeText(negativeLabel)
                .setOnPositiveListener(() -> {
                    Intent returnData = new Intent();
                    returnData.putExtra("correct", true);
                    setResult(Activity.RESULT_OK, returnData);
                    finish();
                }).setOnNegativeListener(() -> {
                    Intent returnData = new Intent();
                    returnData.putExtra("correct", false);
                    setResult(Activity.RESULT_OK, returnData);
                    finish();
                }).build().show();
    }

    @Override
    protected void cancelAndFinish() {
        Intent returnData = new Intent();
        setResult(Activity.RESULT_CANCELED, returnData);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vu_activity_preview);
        boolean enablePortraitMode = getIntent().getBooleanExtra(getString(R.string.ENABLE_PORTRAIT_MODE),false);
        setPortraitMode(enablePortraitMode);
        // CENTER_INSIDE shrinks the image to fit the view when needed and never crops it.
        if (enablePortraitMode) {
            ImageView image = (ImageView) findViewById(R.id.iv_preview);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        Intent intent = getIntent();

        String previousBase64Photo = intent.getStringExtra("base64Image");

        if (previousBase64Photo == null) {
            previousBase64Photo = DocumentSession.getInstance().getDocumentType();
        }

        confirmationMessage = OnboardingUtils.getIntentString(intent, "Si la calidad de la foto le parece correcta, presione el botón Si", getString(R.string.PREVIEW_CONFIRMATION_MESSAGE), getString(R.string.PREVIEW_CONFIRMATION_TEXT));
        String nextButtonMessage = OnboardingUtils.getIntentString(intent, "Continuar", getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT));
        colorHex = OnboardingUtils.getIntentString(intent, getResources().getString(R.string.color),getString(R.string.COLOR_HEX),getString(R.string.COLOR));

        dialogTitle = OnboardingUtils.getIntentString(intent, "Confirmación de fotografía", getString(R.string.PREVIEW_CONFIRMATION_TITLE));
        positiveLabel = OnboardingUtils.getIntentString(intent, "Si", getString(R.string.YES_PREVIEW_LABEL), getString(R.string.YES_PREVIEW_TEXT));
        negativeLabel = OnboardingUtils.getIntentString(intent, "No, tomar nuevamente", getString(R.string.NO_PREVIEW_LABEL), getString(R.string.NO_PREVIEW_TEXT));

        bottomLayout = (LinearLayout) findViewById(R.id.linearLayout_bottom);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        nextButton = (ImageButton) findViewById(R.id.next);
        nextText = (TextView) findViewById(R.id.tv_next);
        // Color.parseColor throws IllegalArgumentException if colorHex is not a valid colour
        // string.
        bottomLayout.setBackgroundColor(Color.parseColor(colorHex));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });

        // Base64.decode throws IllegalArgumentException on malformed input; if the decoded bytes
        // are not an image, decodeByteArray returns null and the view stays empty.
        byte[] decodedString = Base64.decode(previousBase64Photo, Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        previewImage.setImageBitmap(image);

        // A non-empty label replaces the image button with a text button showing that label.
        if (nextButtonMessage != null && !nextButtonMessage.equals("")) {
            nextButton.setVisibility(View.GONE);
            nextText.setVisibility(View.VISIBLE);
            nextText.setText(nextButtonMessage);
        }
    }
}
