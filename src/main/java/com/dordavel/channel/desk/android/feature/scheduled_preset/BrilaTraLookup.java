/*
 * Publishes the same class name string through a public static field.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset;

public final class BrilaTraLookup {
    public static String className = "com.dordavel.channel.desk.android.feature.scheduled_preset.g0";
}
