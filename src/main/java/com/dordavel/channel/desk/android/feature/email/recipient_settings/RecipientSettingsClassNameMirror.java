/*
 * Repeats the string in RecipientSettingsClassNameHolder in a separate field, so reassigning one
 * field leaves the other unchanged.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

public final class RecipientSettingsClassNameMirror {
   public static String className = "com.dordavel.channel.desk.android.feature.email.recipient_settings.y";
}
