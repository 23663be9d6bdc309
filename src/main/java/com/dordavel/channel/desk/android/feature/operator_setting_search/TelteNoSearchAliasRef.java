/*
 * Mirrors TelteNoSearchClassRef.className with an identical class name string.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search;

public final class TelteNoSearchAliasRef {
    public static String className =
            "com.dordavel.channel.desk.android.feature.operator_setting_search.d0";
}
