/*
 * Feature switch for the image viewer; isEnabled takes no input.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer;

public final class ImageViewerFeatureFlags {

  /** Always returns true. */
  public static boolean isEnabled() {
    return true;
  }
}
