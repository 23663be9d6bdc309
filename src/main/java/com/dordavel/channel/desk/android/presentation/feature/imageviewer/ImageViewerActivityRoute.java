/*
 * Holds the image viewer activity class name as a string, identical to
 * ImageViewerScreenRoute.screenClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer;

public final class ImageViewerActivityRoute {

  /** Fully qualified class name. */
  public static String activityClassName =
      "com.dordavel.channel.desk.android.presentation.feature.imageviewer.e0";
}
