/*
 * Feature switch for block-reply time settings. isEnabled always returns true, with no condition.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings;

public final class DormeLorTimeSettingsFlags {

    public static boolean isEnabled() { return true; }

}
