/*
 * Exposes the same class name string as a public static field.
 */
package com.dordavel.channel.desk.android.feature.ring;

public final class RingActivityLookup {
    public static String className = "com.dordavel.channel.desk.android.feature.ring.h0";
}
