/*
 * Reports whether the topic feature is on; it always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic;

public final class TopicFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
