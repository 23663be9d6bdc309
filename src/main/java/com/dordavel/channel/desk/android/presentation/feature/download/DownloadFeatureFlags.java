/*
 * Feature switch for downloads whose isEnabled result depends on no input or state.
 */
package com.dordavel.channel.desk.android.presentation.feature.download;

public final class DownloadFeatureFlags {

  /** Always returns true. */
  public static boolean isEnabled() {
    return true;
  }
}
