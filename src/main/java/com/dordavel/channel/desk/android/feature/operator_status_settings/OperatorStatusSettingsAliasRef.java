/*
 * Holds the same class name string as OperatorStatusSettingsClassRef.className.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings;

public final class OperatorStatusSettingsAliasRef {
    public static String className =
            "com.dordavel.channel.desk.android.feature.operator_status_settings.b0";
}
