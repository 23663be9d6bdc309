/*
 * Holds a fully qualified class name string equal to EvraDexAliasRef.className.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics;

public final class EvraDexClassRef {
    public static String className =
            "com.dordavel.channel.desk.android.feature.push_diagnostics.z";
}
