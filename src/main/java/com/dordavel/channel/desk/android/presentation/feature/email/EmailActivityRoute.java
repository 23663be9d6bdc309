/*
 * Holds the email activity class name as a string, the same value as
 * EmailScreenRoute.screenClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.email;

public final class EmailActivityRoute {

  /** Fully qualified class name. */
  public static String activityClassName =
      "com.dordavel.channel.desk.android.presentation.feature.email.x";
}
