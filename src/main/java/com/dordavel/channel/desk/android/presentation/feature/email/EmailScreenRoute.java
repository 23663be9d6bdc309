/*
 * Holds the email screen class name, identical to EmailActivityRoute.activityClassName.
 */
package com.dordavel.channel.desk.android.presentation.feature.email;

public final class EmailScreenRoute {

  /** Fully qualified class name. */
  public static String screenClassName =
      "com.dordavel.channel.desk.android.presentation.feature.email.x";
}
