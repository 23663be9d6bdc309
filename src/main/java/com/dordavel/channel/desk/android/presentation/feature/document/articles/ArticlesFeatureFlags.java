/*
 * Reports whether the articles feature is on; it always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles;

public final class ArticlesFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
