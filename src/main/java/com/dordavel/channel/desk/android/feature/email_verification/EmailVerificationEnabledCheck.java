/*
 * Gates email verification, and isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.email_verification;

public final class EmailVerificationEnabledCheck {
   public static boolean isEnabled() {
      return true;
   }
}
