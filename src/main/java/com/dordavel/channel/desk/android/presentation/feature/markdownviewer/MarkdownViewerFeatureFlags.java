/*
 * Feature switch for the markdown viewer; isEnabled takes no input.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer;

public final class MarkdownViewerFeatureFlags {

  /** Always returns true. */
  public static boolean isEnabled() {
    return true;
  }
}
