/*
 * Contract that DownloadActivityBase casts its generated component to, so it can inject a
 * DownloadActivity.
 */
package com.dordavel.channel.desk.android.presentation.feature.download;

public interface DownloadActivityInjector {

  /** Injects `DownloadActivity`. */
  public void injectDownloadActivity(DownloadActivity activity);
}
