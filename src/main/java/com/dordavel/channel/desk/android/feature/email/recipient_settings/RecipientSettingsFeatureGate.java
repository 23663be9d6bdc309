/*
 * A second gate with the same result, since isEnabled returns true with no condition.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings;

public final class RecipientSettingsFeatureGate {
   public static boolean isEnabled() {
      return true;
   }
}
