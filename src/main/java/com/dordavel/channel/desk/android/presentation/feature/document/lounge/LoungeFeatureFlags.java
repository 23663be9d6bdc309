/*
 * Reports whether the lounge feature is on; it always returns true.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge;

public final class LoungeFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
