/*
 * Type for the chat notification screen's view; every method it needs comes from
 * NotificationSettingView.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting

import notificationsetting.NotificationSettingView

interface ChatNotificationSettingView: NotificationSettingView
