/*
 * Unconditional feature switch: isEnabled() ignores all state and always returns true.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting;

public final class MultiChannelSettingFlags {
    public static boolean isEnabled() {
        return true;
    }
}
