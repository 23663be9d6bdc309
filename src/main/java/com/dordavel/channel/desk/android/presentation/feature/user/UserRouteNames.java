/*
 * Holds one fully qualified class name string, matching UserRouteAliases.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.user;

public final class UserRouteNames {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.user.q";
}
