/*
 * Holds a fully qualified class name as a public, non-final static string.
 */
package com.dordavel.channel.desk.android.feature.ring;

public final class RingActivityClassNames {
    public static String className = "com.dordavel.channel.desk.android.feature.ring.h0";
}
