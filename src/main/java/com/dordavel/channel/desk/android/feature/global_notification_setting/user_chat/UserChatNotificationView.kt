/*
 * Adds no members; it only types the user chat screen as a WatchTypeView.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat

import watchtype.WatchTypeView

interface UserChatNotificationView :
    WatchTypeView
