/*
 * Holds the inbox settings screen class name as a string, matching
 * GaltaNexActivityRoute.activityClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings;

public final class GaltaNexScreenRoute {

  /** Fully qualified class name. */
  public static String screenClassName =
      "com.dordavel.channel.desk.android.presentation.feature.indox_settings.u";
}
