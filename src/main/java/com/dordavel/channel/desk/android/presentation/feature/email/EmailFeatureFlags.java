/*
 * Feature switch for email whose isEnabled result takes no input.
 */
package com.dordavel.channel.desk.android.presentation.feature.email;

public final class EmailFeatureFlags {

  /** Always returns true. */
  public static boolean isEnabled() {
    return true;
  }
}
