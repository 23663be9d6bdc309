/*
 * Holds the markdown viewer screen class name as a string, the same value as
 * MarkdownViewerActivityRoute.activityClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer;

public final class MarkdownViewerScreenRoute {

  /** Fully qualified class name. */
  public static String screenClassName =
      "com.dordavel.channel.desk.android.presentation.feature.markdownviewer.l";
}
