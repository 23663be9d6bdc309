/*
 * Holds one fully qualified class name string, the same value as SttRouteAliases.className.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt;

public final class SttRouteNames {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.meet.stt.x";
}
