/*
 * Contract that RensaRaSelectActivityBase casts its generated component to when it injects a
 * RensaRaSelectActivity.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector;

public interface RensaRaSelectInjector {

  /** Injects `RensaRaSelectActivity`. */
  public void injectRensaRaSelectActivity(RensaRaSelectActivity activity);
}
