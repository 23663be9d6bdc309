/*
 * Keeps a fully qualified class name in a public static String field.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset;

public final class BrilaTraClassNames {
    public static String className = "com.dordavel.channel.desk.android.feature.scheduled_preset.g0";
}
