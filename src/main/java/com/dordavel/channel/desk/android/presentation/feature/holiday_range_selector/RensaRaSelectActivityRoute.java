/*
 * Holds the holiday range select activity class name as a string, the same value that
 * RensaRaSelectScreenRoute holds.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector;

public final class RensaRaSelectActivityRoute {

  /** Fully qualified class name. */
  public static String activityClassName =
      "com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.u";
}
