/*
 * Holds a reassignable class-name string, the same one ArticlesTargetAlias holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles;

public final class ArticlesTargetName {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.articles.o0";
}
