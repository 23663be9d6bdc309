/*
 * Holds a reassignable class-name string, the same one FaqsTargetAlias holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs;

public final class FaqsTargetName {
  public static String className = "com.dordavel.channel.desk.android.presentation.feature.document.faqs.e0";
}
