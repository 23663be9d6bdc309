/*
 * Holds the same string as ExcludedLanguagesClassNameHolder, but in a field of its own.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages;

public final class ExcludedLanguagesClassNameMirror {
   public static String className = "com.dordavel.channel.desk.android.feature.excluded_languages.t";
}
