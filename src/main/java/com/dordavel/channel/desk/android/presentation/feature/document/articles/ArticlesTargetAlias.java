/*
 * Holds the same class-name string as ArticlesTargetName; it can also be reassigned.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles;

public final class ArticlesTargetAlias {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.articles.o0";
}
