/*
 * Adds no members; it only types the user chat presenter as a WatchTypePresenter.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat

import watchtype.WatchTypePresenter

interface UserChatNotificationPresenter :
    WatchTypePresenter
