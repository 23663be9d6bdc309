/*
 * isEnabled always returns true, so callers' checks never disable this feature.
 */
package com.dordavel.channel.desk.android.feature.operator_setting;

public final class TelteNoFlags {
    public static boolean isEnabled() {
        return true;
    }
}
