/*
 * A second form gate that matches FormEnabledCheck, because isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.form;

public final class FormFeatureEnabledCheck {
   public static boolean isEnabled() {
      return true;
   }
}
