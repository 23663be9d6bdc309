/*
 * Holds the same class-name string as FaqTargetName; it can also be reassigned.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq;

public final class FaqTargetAlias {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.faq.p";
}
