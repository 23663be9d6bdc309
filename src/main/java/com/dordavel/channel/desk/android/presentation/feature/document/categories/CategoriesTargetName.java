/*
 * Holds a reassignable class-name string for categories, the same one CategoriesTargetAlias holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories;

public final class CategoriesTargetName {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.categories.p";
}
