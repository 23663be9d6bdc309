/*
 * Contract that MarkdownViewerActivityBase casts its generated component to in order to inject the
 * viewer activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer;

public interface MarkdownViewerInjector {

  /** Injects `MarkdownViewerActivity`. */
  public void injectMarkdownViewerActivity(MarkdownViewerActivity activity);
}
