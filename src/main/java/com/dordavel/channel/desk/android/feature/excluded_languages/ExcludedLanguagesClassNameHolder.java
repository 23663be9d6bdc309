/*
 * Stores a class name from this package in a public static field that is not final.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages;

public final class ExcludedLanguagesClassNameHolder {
   public static String className = "com.dordavel.channel.desk.android.feature.excluded_languages.t";
}
