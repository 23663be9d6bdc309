/*
 * Reports the recipient settings feature as on, because isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

public final class RecipientSettingsEnabledCheck {
   public static boolean isEnabled() {
      return true;
   }
}
