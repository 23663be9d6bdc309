/*
 * Contract through which BaseArticleActivity hands an ArticleActivity its dependencies.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article;

public interface ArticleActivityInjector {
    void injectArticleActivity(ArticleActivity activity);
}
