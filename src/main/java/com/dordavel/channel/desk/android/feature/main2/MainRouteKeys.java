/*
 * Keeps one class-name string in a public static field that is not final, so any code may reassign
 * it.
 */
package com.dordavel.channel.desk.android.feature.main2;

public final class MainRouteKeys {

    public static String targetClassName =
            "com.dordavel.channel.desk.android.feature.main2.s2";
}
