/*
 * Reports whether the FAQs list feature is on; it always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs;

public final class FaqsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
