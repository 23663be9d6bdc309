/*
 * Holds the same class-name string as FaqsTargetName; it can also be reassigned.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs;

public final class FaqsTargetAlias {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.faqs.e0";
}
