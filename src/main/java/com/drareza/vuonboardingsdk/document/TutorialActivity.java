/*
 * Shows one tutorial animation from the onboarding_resources assets, with an optional title,
 * description, close button and next control, then asks for camera permission. Pressing next
 * finishes with RESULT_OK and complete set to true. Back and the close button finish without
 * setting a result, and cancelAndFinish returns RESULT_CANCELED. A denied permission leads to a
 * dialog that closes the activity. The tutorialOrientation extra, 0 by default, selects portrait
 * when 0 and a taller landscape bottom bar when 1.
 */
package com.drareza.vuonboardingsdk.document;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.drareza.capture.BitmapUtils;
import com.drareza.capture.OnboardingBaseActivity;
import com.drareza.vuonboardingsdk.R;
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import java.io.IOException;
import java.io.InputStream;

public class TutorialActivity extends OnboardingBaseActivity {

    private ImageView closeButton;

    /**
     * Does nothing when the permission is already granted.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            requestCameraPermissionWithRationale();
        }
    }

    /**
     * Asks directly when Android reports that no rationale is needed, which includes the first
     * request. Otherwise it shows an indefinite Snackbar whose OK action makes the request.
     * Request code 2 routes the answer to onRequestPermissionsResult.
     */
    private void requestCameraPermissionWithRationale() {
        final String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        final Activity activity = this;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(activity, permissions, 2);
            }
        };
        Snackbar.make(getWindow().getDecorView(), R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, listener).show();
    }

    /**
     * Replaces the layout's close icon with the asset, scaled to the width of the drawable the
     * view already holds; when the asset cannot be opened, the layout icon stays.
     */
    private void loadCloseButton(){
        InputStream inputStream = openAsset("closeButton.png");
        if (inputStream != null) {
            Bitmap closeButtonImage = BitmapFactory.decodeStream(inputStream);
            closeStream(inputStream);
            closeButtonImage = BitmapUtils.resizeToWidth(closeButtonImage, closeButton.getDrawable().getIntrinsicWidth());
            closeButton.setImageBitmap(closeButtonImage);
        }
    }

    @Override
    protected void cancelAndFinish() {
        Intent returnData = new Intent();
        setResult(Activity.RESULT_CANCELED, returnData);
        finish();
    }

    /**
     * Back finishes without setting a result, unlike the next controls.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; a value of 1 enlarges the bottom bar below, and onResume
        // reads the same extra for orientation.
        int orientation = getIntent().getIntExtra("tutorialOrientation",0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vu_activity_tutorial);


        LinearLayout bottomLayout = (LinearLayout) this.findViewById(R.id.linearLayout_bottom);
        TextView tv_title = (TextView) this.findViewById(R.id.textView_tutorial_title);
        TextView tv_description = (TextView) this.findViewById(R.id.textView_tutorial_description);
        ImageButton imageButton = (ImageButton) this.findViewById(R.id.next);
        TextView tv_next = (TextView) this.findViewById(R.id.tv_next);
        closeButton = (ImageView) findViewById(R.id.ivClose);
        Intent intent = getIntent();
        String colorHex = OnboardingUtils.getIntentString(intent, getResources().getString(R.string.color),getString(R.string.COLOR_HEX),getString(R.string.COLOR));
        // The hide flag takes precedence; the enabled flag only supplies its default
        if (!intent.getBooleanExtra(getString(R.string.HIDE_TUTORIAL_CLOSE_BUTTON),
                !intent.getBooleanExtra(getString(R.string.BUTTON_CLOSE_TUTORIAL_ENABLED), true))) {
            closeButton.setVisibility(View.VISIBLE);
            loadCloseButton();
            closeButton.setOnClickListener(view -> finish());
        }else closeButton.setVisibility(View.GONE);

        // An empty title or description hides its view below, and a non-empty next label swaps the
        // image button for a text button.
        String title = OnboardingUtils.getIntentString(intent, "", getString(R.string.TUTORIAL_TITLE));
        String description = OnboardingUtils.getIntentString(intent, "", getString(R.string.TUTORIAL_DESCRIPTION_MESSAGE), getString(R.string.TUTORIAL_DESCRIPTION));
        String nextButtonMessage = OnboardingUtils.getIntentString(intent, "Continuar", getString(R.string.TUTORIAL_NEXT_BUTTON_LABEL), getString(R.string.TUTORIAL_NEXT_BUTTON_TEXT));

        if (orientation == 1) {
            ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.appIntroBottomBarHeightLand);
            bottomLayout.setLayoutParams(params);
        }

        if ("".equals(title)) {
            tv_title.setVisibility(View.GONE);
        }
        if ("".equals(description)) {
            tv_description.setVisibility(View.GONE);
        }
        if (!"".equals(nextButtonMessage)) {
            imageButton.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
            tv_next.setText(nextButtonMessage);
        }


        // Without an image name the activity finishes, but finish does not return, so the rest of
        // onCreate still runs.
        String imageName = getIntent().getStringExtra("image");
        if (imageName == null || imageName.isEmpty())
            finish();
        else {
            loadTutorialImage(imageName);
        }

        bottomLayout.setBackgroundColor(Color.parseColor(colorHex));
        tv_title.setText(title);
        tv_description.setText(description);

        imageButton.setOnClickListener(view -> {
            Intent returnData = new Intent();
            returnData.putExtra("complete", true);
            setResult(Activity.RESULT_OK, returnData);
            finish();
        } );

        tv_next.setOnClickListener(view -> {
            Intent returnData = new Intent();
            returnData.putExtra("complete", true);
            setResult(Activity.RESULT_OK, returnData);
            finish();
        });

        // Requested last, after all views are set up.
        requestCameraPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Other request codes go to the base class; only code 2 is handled here.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults, which Android delivers when the request is interrupted, counts as
        // a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // On denial, the dialog's OK button closes the tutorial.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        };
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name)).setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Portrait mode applies only when the extra is 0, and is set again on each resume.
        int orientation = getIntent().getIntExtra("tutorialOrientation", 0);
        setPortraitMode(orientation == 0);
    }

    /**
     * Returns null, after printing the IOException, when the asset cannot be opened; callers check
     * for null.
     */
    private InputStream openAsset(String assetName) {
        assetName = String.format("onboarding_resources/%s", assetName);
        AssetManager assetManager = getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(assetName);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    private void loadTutorialImage(String imageName) {
        // Names containing front get the front placeholder, and all others get the back one.
        int placeHolderId = imageName.contains("front") ? R.drawable.front_help : R.drawable.back_help;
        InputStream inputStream = openAsset(imageName);
        loadGif(imageName, inputStream, placeHolderId);
        closeStream(inputStream);
    }

    private void loadGif(String imageName, InputStream inputStream, int placeHolderId) {
        boolean loadedGif = false;
        if (inputStream != null) {
            try {
                Uri uri = Uri.parse(String.format("file:///android_asset/onboarding_resources/%s", imageName));
                Glide.with(this)
                        .load(uri)
                        .into((ImageView) findViewById(R.id.tutorial_gif));
                loadedGif = true;
            }
            catch (Exception exception) {
                loadedGif = false;
            }
        }
        // The placeholder drawable is used when the asset is missing or the Glide setup throws;
        // resource ids are positive, so the check passes for both placeholders.
        if (!loadedGif && placeHolderId > 0) {
            Glide.with(this)
                    .load(placeHolderId)
                    .into((ImageView) findViewById(R.id.tutorial_gif));
        }
    }
}
