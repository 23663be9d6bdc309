/*
 * Holds one fully qualified class name string, matching ThreadRouteAliases.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread;

public final class ThreadRouteNames {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.thread.o0";
}
