/*
 * Holds a fully qualified class name string, the same value as
 * TelteNoSearchAliasRef.className.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search;

public final class TelteNoSearchClassRef {
    public static String className =
            "com.dordavel.channel.desk.android.feature.operator_setting_search.d0";
}
