/*
 * Holds one fully qualified class name string, matching SavedRouteAliases.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved;

public final class SavedRouteNames {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.saved.t";
}
