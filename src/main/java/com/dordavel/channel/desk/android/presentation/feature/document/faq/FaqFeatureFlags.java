/*
 * Reports whether the FAQ feature is on; it always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq;

public final class FaqFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
