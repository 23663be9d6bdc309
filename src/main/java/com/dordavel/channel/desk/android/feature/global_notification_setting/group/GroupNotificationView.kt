/*
 * Adds no members; it only types the group screen as a WatchTypeView.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group

import watchtype.WatchTypeView

interface GroupNotificationView :
    WatchTypeView
