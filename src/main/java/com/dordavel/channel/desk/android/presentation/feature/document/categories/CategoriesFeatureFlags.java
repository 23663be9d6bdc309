/*
 * Reports whether the categories feature is on; it always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories;

public final class CategoriesFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
