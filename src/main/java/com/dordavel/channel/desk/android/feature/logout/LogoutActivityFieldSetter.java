/*
 * Writes the presenter directly into the activity's presenter field.
 */
package com.dordavel.channel.desk.android.feature.logout;

public final class LogoutActivityFieldSetter {

  public static void setComponent(LogoutActivity activity, LogoutPresenter presenter) {
    activity.presenter = presenter;
  }
}
