/*
 * Turns a plain Activity into a GroupNotificationActivity through GroupNotificationActivityCaster
 * and returns it after passing it through wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group;

import android.app.Activity;

public final class GroupNotificationActivityProvider implements wq0.c_2<GroupNotificationActivity> {

  public static GroupNotificationActivity provide(Activity activity) {
    return wq0.f_2.d(GroupNotificationActivityCaster.INSTANCE.toGroupNotificationActivity(activity));
  }
}
