/*
 * Contract that ElriVioActivityBase casts its generated component to in order to inject the
 * activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.email;

public interface ElriVioInjector {

  /** Injects `ElriVioActivity`. */
  public void injectElriVioActivity(ElriVioActivity activity);
}
