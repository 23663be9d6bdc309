/*
 * isEnabled always returns true, so this feature is never switched off here.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings;

public final class OperatorStatusSettingsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
