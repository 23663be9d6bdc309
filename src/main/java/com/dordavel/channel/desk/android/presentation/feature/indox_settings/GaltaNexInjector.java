/*
 * Contract that GaltaNexActivityBase casts its generated component to when it injects an
 * GaltaNexActivity.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings;

public interface GaltaNexInjector {

  /** Injects `GaltaNexActivity`. */
  public void injectGaltaNexActivity(GaltaNexActivity activity);
}
