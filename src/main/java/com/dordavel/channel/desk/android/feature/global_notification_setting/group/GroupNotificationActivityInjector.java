/*
 * Declares the single inject call that GroupNotificationActivityBase makes for each activity.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group;

public interface GroupNotificationActivityInjector {

  void inject(GroupNotificationActivity activity);
}
