/*
 * Gates the expected response delay feature, and isEnabled unconditionally returns true.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay;

public final class ExpectedResponseDelayEnabledCheck {
   public static boolean isEnabled() {
      return true;
   }
}
