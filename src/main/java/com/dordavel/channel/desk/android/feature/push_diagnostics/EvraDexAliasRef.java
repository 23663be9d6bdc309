/*
 * Holds the same class name string as EvraDexClassRef.className.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics;

public final class EvraDexAliasRef {
    public static String className =
            "com.dordavel.channel.desk.android.feature.push_diagnostics.z";
}
