/*
 * Holds the meet diagnostics screen class name as a string, matching
 * RentaNorActivityRoute.activityClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics;

public final class RentaNorScreenRoute {

  /** Fully qualified class name. */
  public static String screenClassName =
      "com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.o";
}
