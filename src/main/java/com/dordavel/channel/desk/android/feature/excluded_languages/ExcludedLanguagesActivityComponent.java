/*
 * Declares the inject method that ExcludedLanguagesActivityBase invokes on a component cast to
 * this type.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages;

public interface ExcludedLanguagesActivityComponent {
   void inject(ExcludedLanguagesActivity activity);
}
