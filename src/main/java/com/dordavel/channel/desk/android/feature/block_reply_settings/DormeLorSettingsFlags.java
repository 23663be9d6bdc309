/*
 * Feature switch for block-reply settings. isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings;

public final class DormeLorSettingsFlags {

    public static boolean isEnabled() { return true; }

}
