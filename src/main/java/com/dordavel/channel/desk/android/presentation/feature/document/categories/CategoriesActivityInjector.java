/*
 * Declares the one callback that gives a CategoriesActivity its injected members.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories;

public interface CategoriesActivityInjector {
  void injectCategoriesActivity(CategoriesActivity activity);
}
