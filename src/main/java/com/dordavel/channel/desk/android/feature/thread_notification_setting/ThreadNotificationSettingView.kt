/*
 * Thread-specific view type that adds nothing to NotificationSettingView.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import notificationsetting.NotificationSettingView

interface ThreadNotificationSettingView : NotificationSettingView {

}
