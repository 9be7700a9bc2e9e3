/*
 * Walks a first run through the screens that lead to the terms screen, then taps its download
 * button twice and checks the single local notification that results. Each next() call returns the
 * activity the previous one started, so the clicks must happen in this order. The notification's
 * text supplies the downloaded file name, which is then matched against the notification's view
 * intent and the file in the public Downloads folder.
 */
package com.prirevio.laanonimaplus.alert;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.account.TermsActivity;
import com.prirevio.stubserver.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Local notifications for downloads: the terms download, from the register screen of a first run. */
@RunWith(Phone.class)
public class DownloadNotificationTest {

    @Test
    public void downloadNotificationOpensTheFileAndReplacesThePreviousOne() throws Exception {
        // Resets the stub server and the app state, so the launch below starts from a clean
        // install.
        AlertsTestSupport.fresh();
        // Granted before launch, so any storage permission check made by the download passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher and the activity it starts are skipped over, which reaches the screen that
        // holds btnOmit.
        Activity tour = next(next(AppTestSupport.launch()));
        tour.findViewById(R.id.btnOmit).performClick();
        Activity login = next(tour);
        login.findViewById(R.id.ivRegister).performClick();
        Activity register = next(login);
        register.findViewById(R.id.terms).performClick();
        TermsActivity terms = (TermsActivity) next(register);

        // Two taps on purpose: the single notification asserted below shows that the second
        // download replaces the first instead of adding another.
        terms.findViewById(R.id.downloadTyC).performClick();
        terms.findViewById(R.id.downloadTyC).performClick();
        NotificationManager nm = (NotificationManager) terms.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("notify_001", n.getChannelId());
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.matches("Se descargo TyC_La_Anonima_\\d+\\.html correctamente\\."));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/html", open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Cuts the file name out of the text, e.g. "Se descargo TyC_La_Anonima_7.html
        // correctamente." gives "TyC_La_Anonima_7.html".
        String name = text.substring("Se descargo ".length(), text.indexOf(" correctamente"));
        assertEquals("content://" + terms.getPackageName() + ".provider/external_files/"
                + Environment.DIRECTORY_DOWNLOADS + "/" + name, open.getDataString());
        // The same name must exist as a non-empty file in the public Downloads folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).length() > 0);
    }
}
