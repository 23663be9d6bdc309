/*
 * Holds the same class-name string as MainRouteKeys.targetClassName, also in a public, non-final
 * static field.
 */
package com.dordavel.channel.desk.android.feature.main2;

public final class MainRouteKeysFallback {

    public static String targetClassName =
            "com.dordavel.channel.desk.android.feature.main2.s2";
}
