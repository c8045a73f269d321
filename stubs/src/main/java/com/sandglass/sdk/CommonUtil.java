/*
 * Stand-in for the game SDK layer's utilities (com.sandglass.sdk is not served).
 */
package com.sandglass.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;

public class CommonUtil {
    /** True when the permission is granted to the app. */
    public static boolean checkPermissions(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
