/*
 * Feature switch for meet diagnostics; isEnabled reads no input or state.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics;

public final class RentaNorFeatureFlags {

  /** Always returns true. */
  public static boolean isEnabled() {
    return true;
  }
}
