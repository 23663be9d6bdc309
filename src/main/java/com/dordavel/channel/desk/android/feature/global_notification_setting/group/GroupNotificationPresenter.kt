/*
 * Adds no members; it only types the group presenter as a WatchTypePresenter.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group

import watchtype.WatchTypePresenter

interface GroupNotificationPresenter :
    WatchTypePresenter
