/*
 * Holds the same class name string as DormeLorSettingsClassNames, in a separate static field.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings;

public final class DormeLorSettingsLookupNames {

    public static String componentClassName = "com.dordavel.channel.desk.android.feature.block_reply_settings.p";
}
