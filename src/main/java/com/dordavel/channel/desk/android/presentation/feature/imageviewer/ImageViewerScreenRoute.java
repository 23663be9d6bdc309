/*
 * Holds the image viewer screen class name, the same string as ImageViewerActivityRoute holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer;

public final class ImageViewerScreenRoute {

  /** Fully qualified class name. */
  public static String screenClassName =
      "com.dordavel.channel.desk.android.presentation.feature.imageviewer.e0";
}
