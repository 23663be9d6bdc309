/*
 * Repeats the string in RecipientSettingsTargetNameHolder in its own field, so changing one field
 * does not change the other.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

public final class RecipientSettingsTargetNameMirror {
   public static String className = "com.dordavel.channel.desk.android.feature.email.recipient_settings.z0";
}
