/*
 * isEnabled is constant true; no path returns false.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search;

public final class TelteNoSearchFlags {
    public static boolean isEnabled() {
        return true;
    }
}
