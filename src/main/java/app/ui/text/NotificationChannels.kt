/*
 * Lists text resources for notification channel names plus a title; mobile is private but still
 * takes part in equality, hashCode and copy.
 */
package app.ui.text

import app.res.ResourceIds

data class NotificationChannels(
    val appPush: TextRes = TextRes(ResourceIds.notificationChannelsAppPush),
    val email: TextRes = TextRes(ResourceIds.notificationChannelsEmail),
    private val mobile: TextRes = TextRes(ResourceIds.notificationChannelsMobile),
    val texting: TextRes = TextRes(ResourceIds.notificationChannelsTexting),
    val title: TextRes = TextRes(ResourceIds.notificationChannelsTitle)
)
