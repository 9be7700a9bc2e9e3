/*
 * Shows the bundled terms HTML in a WebView. When the download card is tapped, it copies the same
 * raw resource into the public Downloads folder and posts a local notification that opens the
 * copy. checkPermissionWriteStorage downloads at once if write access is already granted;
 * otherwise it requests both storage permissions, and onRequestPermissionsResult starts the
 * download if the first result is granted. A Privacity extra changes only the toolbar title and
 * the logged event, because the loaded page is the same either way.
 */
package com.prirevio.laanonimaplus.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.LocalNotificationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TermsActivity extends BaseActivity {
    private WebView wvTerms;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        initToolbar(getString(R.string.Title_Activity_TermsAndCondition));
        // initToolbar runs a second time only when the Privacity extra is present, replacing the
        // terms title with the policy title.
        if(getIntent().getStringExtra("Privacity") != null ) initToolbar(getString(R.string.Title_Activity_Policity));
        ScrollView scrollTerms = (ScrollView) findViewById(R.id.scrollTerms);
        scrollTerms.setScrollbarFadingEnabled(false);

        wvTerms = findViewById(R.id.wvTerms);
        // The android_res URL loads the same raw resource that downloadTyC copies, so the page
        // shown and the file saved have the same content.
        wvTerms.loadUrl("file:///android_res/raw/tyc_feb_2022.html");

        CardView download = (CardView) findViewById(R.id.downloadTyC);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getIntent().getStringExtra("Privacity") != null) {
                    logEvents("p_PyP_download_click");
                }else{
                    logEvents("p_TyC_download_click");
                }
                checkPermissionWriteStorage();
            }
        });
    }

    private void checkPermissionWriteStorage(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The result arrives asynchronously in onRequestPermissionsResult under
            // REQUEST_EXTERNAL_STORAGE.
            ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }else{
            downloadTyC();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // An empty grantResults array, which the system returns when the request is cancelled,
            // falls into the denial branch and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadTyC();
            } else {
                Toast.makeText(this, "Usted no tiene los permisos necesarios", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void downloadTyC() {
        InputStream inputStream = getResources().openRawResource(R.raw.tyc_feb_2022);
        OutputStream outputStream = null;

        // Adding the current time in milliseconds to the file name gives each download a new name,
        // so earlier copies are not overwritten.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"TyC_La_Anonima_"+System.currentTimeMillis()+".html");
        try {
            outputStream = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int length;
            // Copies the file in 1 KB chunks until read returns -1 at the end of the resource.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            // The authority must match a FileProvider declared in the manifest, and that provider
            // must expose the Downloads directory for a content URI to be produced.
            Uri urlFile = FileProvider.getUriForFile(TermsActivity.this,
                    getPackageName() + ".provider",
                    file);

            Intent intentNotific = new Intent(Intent.ACTION_VIEW);
            intentNotific.setDataAndType(urlFile,"text/html");
            // The read-grant flag lets whichever app handles the view intent open the content URI.
            // The new-task flag is needed because the intent is launched from a notification,
            // outside this activity's task.
            intentNotific.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentNotific.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LocalNotificationManager localNotifManager = new LocalNotificationManager();
            localNotifManager.sendNotification(this,intentNotific,"Descarga completada","Se descargo "+file.getName()+" correctamente.");
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
        } finally {
            // Both streams are closed whether the copy succeeded or not. A failure on close shows
            // the same error toast as a failed copy.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            } catch (IOException e) {
                Toast.makeText(this, "Error al descargar el archivo", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
