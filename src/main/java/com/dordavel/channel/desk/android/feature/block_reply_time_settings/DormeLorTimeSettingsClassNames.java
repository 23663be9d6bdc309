/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings;

public final class DormeLorTimeSettingsClassNames {

    public static String componentClassName = "com.dordavel.channel.desk.android.feature.block_reply_time_settings.a";
}
