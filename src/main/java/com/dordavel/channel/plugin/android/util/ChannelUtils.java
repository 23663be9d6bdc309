/*
 * Tells the plug-in's own screens from the host app's: the plug-in tracks and decorates only the
 * host's.
 */
package com.dordavel.channel.plugin.android.util;

import android.app.Activity;

public class ChannelUtils {

    public static boolean isChannelPluginActivity(Activity activity) {
        String name = activity.getClass().getName();
        return name.startsWith("com.dordavel.channel.plugin.android.") || name.startsWith("io.channel.plugin.android.");
    }
}
