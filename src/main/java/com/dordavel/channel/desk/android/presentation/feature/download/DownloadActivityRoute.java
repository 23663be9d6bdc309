/*
 * Holds the download activity class name as a string; the value is the same as
 * DownloadScreenRoute.screenClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.download;

public final class DownloadActivityRoute {

  /** Fully qualified class name. */
  public static String activityClassName =
      "com.dordavel.channel.desk.android.presentation.feature.download.n";
}
