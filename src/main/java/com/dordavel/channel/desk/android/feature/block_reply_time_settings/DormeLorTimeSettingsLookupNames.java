/*
 * Holds the same class name string as DormeLorTimeSettingsClassNames, in a separate static
 * field.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings;

public final class DormeLorTimeSettingsLookupNames {

    public static String componentClassName = "com.dordavel.channel.desk.android.feature.block_reply_time_settings.a";
}
