/*
 * Holds one fully qualified class name string, matching ThreadRouteNames.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread;

public final class ThreadRouteAliases {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.thread.o0";
}
