/*
 * Holds a fully qualified class name string, identical to TelteNoAliasRef.className.
 */
package com.dordavel.channel.desk.android.feature.operator_setting;

public final class TelteNoClassRef {
    public static String className = "com.dordavel.channel.desk.android.feature.operator_setting.e0";
}
