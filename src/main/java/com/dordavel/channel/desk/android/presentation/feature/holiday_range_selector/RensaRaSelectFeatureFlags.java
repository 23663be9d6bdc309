/*
 * Feature switch for holiday range selection; isEnabled reads no input or state.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector;

public final class RensaRaSelectFeatureFlags {

  /** Always returns true. */
  public static boolean isEnabled() {
    return true;
  }
}
