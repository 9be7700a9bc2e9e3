/*
 * Infers whether the user chose "never ask again" for a runtime permission by comparing a flag
 * stored in the GENERIC_PREFERENCES file with the system's current rationale status.
 */
package com.prirevio.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class PermitionsUtils {

    public static boolean neverAskAgainSelected(final Activity activity, final String permission) {
        // Runtime permissions start at Android M, so older versions report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        // A mismatch between the stored flag, which defaults to false, and
        // shouldShowRequestPermissionRationale counts as never ask again.
        return (getRatinaleDisplayStatus(activity,
                permission) != activity.shouldShowRequestPermissionRationale(permission));
    }

    private static boolean getRatinaleDisplayStatus(final Context context, final String permission){
        return context.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean(permission,false);
    }
}
