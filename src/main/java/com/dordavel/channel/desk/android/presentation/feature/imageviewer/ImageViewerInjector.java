/*
 * Contract that ImageViewerActivityBase casts its generated component to in order to inject the
 * viewer.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer;

public interface ImageViewerInjector {

  /** Injects `ImageViewerActivity`. */
  public void injectImageViewerActivity(ImageViewerActivity activity);
}
