/*
 * Gates the excluded languages feature, and isEnabled returns true in every case.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages;

public final class ExcludedLanguagesEnabledCheck {
   public static boolean isEnabled() {
      return true;
   }
}
