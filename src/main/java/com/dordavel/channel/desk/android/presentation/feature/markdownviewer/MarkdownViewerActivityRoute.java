/*
 * Holds the markdown viewer activity class name as a string, the same value as
 * MarkdownViewerScreenRoute.screenClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer;

public final class MarkdownViewerActivityRoute {

  /** Fully qualified class name. */
  public static String activityClassName =
      "com.dordavel.channel.desk.android.presentation.feature.markdownviewer.l";
}
