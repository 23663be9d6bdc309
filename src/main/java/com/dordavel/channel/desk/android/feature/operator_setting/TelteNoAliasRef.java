/*
 * Holds the same class name string as TelteNoClassRef.className.
 */
package com.dordavel.channel.desk.android.feature.operator_setting;

public final class TelteNoAliasRef {
    public static String className = "com.dordavel.channel.desk.android.feature.operator_setting.e0";
}
