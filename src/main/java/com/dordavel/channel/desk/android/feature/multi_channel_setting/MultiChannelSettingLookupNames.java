/*
 * Holds the same class-name string as MultiChannelSettingClassNames, kept in a public static field
 * for lookups.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting;

public final class MultiChannelSettingLookupNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.multi_channel_setting.v";
}
