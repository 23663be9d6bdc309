/*
 * Holds a reassignable class-name string, the same one FaqTargetAlias holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq;

public final class FaqTargetName {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.faq.p";
}
