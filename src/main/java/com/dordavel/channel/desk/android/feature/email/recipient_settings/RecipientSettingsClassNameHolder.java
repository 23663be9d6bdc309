/*
 * Holds a fully qualified class name from this package in a public static field that can be
 * reassigned.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

public final class RecipientSettingsClassNameHolder {
   public static String className = "com.dordavel.channel.desk.android.feature.email.recipient_settings.y";
}
