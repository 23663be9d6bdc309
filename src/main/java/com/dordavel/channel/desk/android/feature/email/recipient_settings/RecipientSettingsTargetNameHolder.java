/*
 * Holds another class name from this package, different from the one that
 * RecipientSettingsClassNameHolder stores.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

public final class RecipientSettingsTargetNameHolder {
   public static String className = "com.dordavel.channel.desk.android.feature.email.recipient_settings.z0";
}
