/*
 * Holds the inbox settings activity class name as a string, the same value as
 * GaltaNexScreenRoute.screenClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings;

public final class GaltaNexActivityRoute {

  /** Fully qualified class name. */
  public static String activityClassName =
      "com.dordavel.channel.desk.android.presentation.feature.indox_settings.u";
}
