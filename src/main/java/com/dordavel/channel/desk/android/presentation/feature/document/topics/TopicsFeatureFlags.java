/*
 * Reports whether the topics feature is on; it always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics;

public final class TopicsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
