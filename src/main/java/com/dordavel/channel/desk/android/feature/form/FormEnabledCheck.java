/*
 * Gates the form feature, and isEnabled always returns true.
 */
package com.dordavel.channel.desk.android.feature.form;

public final class FormEnabledCheck {
   public static boolean isEnabled() {
      return true;
   }
}
