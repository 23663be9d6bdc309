/*
 * Small helpers the plug-in's views and models share: dp to pixel conversion, the alert count
 * label, the request id of a message sent from this device and a manifest permission check.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {

    /**
     * Uses the system's display metrics, for callers that have no context at hand.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getCount(int count, boolean limit) {
        return getCount(count, limit, true);
    }

    /**
     * With limit, counts above 99 read "99+"; without showZero, a count of 0 or less reads "".
     */
    public static String getCount(int count, boolean limit, boolean showZero) {
        if (count <= 0 && !showZero) {
            return "";
        }
        if (limit && count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }

    /**
     * The id that ties a message sent from here to the one the server sends back: the time it was
     * made and four random characters.
     */
    public static String generateRequestId(long modifier) {
        return modifier + RandomUtils.getRandomString(4);
    }

    public static boolean hasPermissionInManifest(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (requested.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }
}
