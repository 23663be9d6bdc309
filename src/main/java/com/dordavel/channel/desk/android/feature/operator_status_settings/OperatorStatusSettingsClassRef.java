/*
 * Stores a fully qualified class name string matching OperatorStatusSettingsAliasRef.className.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings;

public final class OperatorStatusSettingsClassRef {
    public static String className =
            "com.dordavel.channel.desk.android.feature.operator_status_settings.b0";
}
