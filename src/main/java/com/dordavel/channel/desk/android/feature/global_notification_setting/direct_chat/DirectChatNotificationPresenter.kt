/*
 * Adds no members; it only types the direct chat presenter as a WatchTypePresenter.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat

import watchtype.WatchTypePresenter

interface DirectChatNotificationPresenter :
    WatchTypePresenter
