/*
 * Holds the same class-name string as CategoriesTargetName; it can also be reassigned.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories;

public final class CategoriesTargetAlias {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.categories.p";
}
