/*
 * Adds no members; it only types the direct chat screen as a WatchTypeView.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat

import watchtype.WatchTypeView

interface DirectChatNotificationView :
    WatchTypeView
