/*
 * Holds one fully qualified class name string, matching ThreadsRouteNames.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads;

public final class ThreadsRouteAliases {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.threads.u";
}
