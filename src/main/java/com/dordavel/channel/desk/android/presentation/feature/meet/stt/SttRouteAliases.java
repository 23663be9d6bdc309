/*
 * Holds one fully qualified class name string, matching SttRouteNames.className exactly.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt;

public final class SttRouteAliases {
    public static String className = "com.dordavel.channel.desk.android.presentation.feature.meet.stt.x";
}
