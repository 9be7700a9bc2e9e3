package com.prirevio.laanonimaplus.links;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.prirevio.laanonimaplus.DynamicLinksDelegate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the catalog and deep-link tests. */
final class LinkFlows {

    static final String DNI = "30111222", PASSWORD = "clave123";

    private LinkFlows() {
    }

    /** Opens a link as Android does: resolved through the manifest to the delegate, then started with it as data. */
    static Activity openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DynamicLinksDelegate.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        ActivityController<DynamicLinksDelegate> c = Robolectric.buildActivity(DynamicLinksDelegate.class, intent).create();
        // Android skips onStart for an activity that finished in onCreate.
        if (!c.get().isFinishing()) c.start().resume();
        return c.get();
    }

    /** The simple names of the screens {@code from} has started (a stack started at once: top screen first). */
    static List<String> opened(Activity from) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }
}
