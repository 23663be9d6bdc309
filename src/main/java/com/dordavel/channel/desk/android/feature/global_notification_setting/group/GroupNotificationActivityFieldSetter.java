/*
 * Stores the given presenter in the activity's presenter field, which must be reachable from this
 * package; any earlier value is overwritten.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group;

public final class GroupNotificationActivityFieldSetter {

  public static void setComponent(GroupNotificationActivity activity,
      GroupNotificationPresenter presenter) {
    activity.presenter = presenter;
  }
}
