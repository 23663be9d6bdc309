/*
 * Holds the holiday range select screen class name as a string, the same value that
 * RensaRaSelectActivityRoute holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector;

public final class RensaRaSelectScreenRoute {

  /** Fully qualified class name. */
  public static String screenClassName =
      "com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.u";
}
