/*
 * Holds a class-name string in a public static field. MultiChannelSettingLookupNames holds the
 * identical value.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting;

public final class MultiChannelSettingClassNames {
    // Fully qualified class name used as a lookup key.
    public static String lookupClassName = "com.dordavel.channel.desk.android.feature.multi_channel_setting.v";
}
