/*
 * Holds one fully qualified class name string, matching SavedRouteNames.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved;

public final class SavedRouteAliases {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.saved.t";
}
