/*
 * Holds the download screen class name as a string, matching
 * DownloadActivityRoute.activityClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.download;

public final class DownloadScreenRoute {

  /** Fully qualified class name. */
  public static String screenClassName =
      "com.dordavel.channel.desk.android.presentation.feature.download.n";
}
