/*
 * Contract that RentaNorActivityBase casts its generated component to when it injects a
 * RentaNorActivity.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics;

public interface RentaNorInjector {

  /** Injects `RentaNorActivity`. */
  public void injectRentaNorActivity(RentaNorActivity activity);
}
