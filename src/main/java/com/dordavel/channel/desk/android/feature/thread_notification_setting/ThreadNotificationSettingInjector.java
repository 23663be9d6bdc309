/*
 * The one method that ThreadNotificationSettingBase.inject calls to provide this activity's
 * dependencies.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting;

public interface ThreadNotificationSettingInjector {
    void injectActivity(ThreadNotificationSettingActivity activity);
}
