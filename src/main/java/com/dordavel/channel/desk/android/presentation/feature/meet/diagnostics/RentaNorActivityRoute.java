/*
 * Holds the meet diagnostics activity class name as a string, the same value as
 * RentaNorScreenRoute.screenClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics;

public final class RentaNorActivityRoute {

  /** Fully qualified class name. */
  public static String activityClassName =
      "com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.o";
}
