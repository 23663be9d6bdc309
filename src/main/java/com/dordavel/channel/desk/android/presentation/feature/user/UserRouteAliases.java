/*
 * Holds one fully qualified class name string, matching UserRouteNames.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.user;

public final class UserRouteAliases {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.user.q";
}
