/*
 * Holds one fully qualified class name string, matching ThreadsRouteAliases.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads;

public final class ThreadsRouteNames {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.threads.u";
}
