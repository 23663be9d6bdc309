/*
 * Declares the one callback that gives an ArticlesActivity its injected members.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles;

public interface ArticlesActivityInjector {
  void injectArticlesActivity(ArticlesActivity activity);
}
