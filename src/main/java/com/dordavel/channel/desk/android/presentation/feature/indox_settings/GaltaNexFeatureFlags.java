/*
 * Feature switch for inbox settings; isEnabled reads no input.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings;

public final class GaltaNexFeatureFlags {

  /** Always returns true. */
  public static boolean isEnabled() {
    return true;
  }
}
