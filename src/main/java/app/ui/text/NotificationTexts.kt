/*
 * Gathers notification texts for calls and chats without an operator, the default watch, a header,
 * a device meet alert, missed and unassigned notifications with their footers, plus a
 * multi-channel banner state. Every field is private, so only members of NotificationTexts can
 * reach them. Kotlin evaluates default arguments on each constructor call, so every instance
 * builds its own values.
 */
package app.ui.text

import app.res.ResourceIds

class NotificationTexts(
    private val callWithoutOperator: TextRes = TextRes(ResourceIds.callWithoutOperator),
    private val chatWithoutOperator: TextRes = TextRes(ResourceIds.chatWithoutOperator),
    private val defaultWatch: TextRes = TextRes(ResourceIds.defaultWatch),
    private val header: TextRes = TextRes(ResourceIds.notificationHeader),
    private val meetAlertDevice: TextRes = TextRes(ResourceIds.meetAlertDevice),
    private val missedNotification: TextRes = TextRes(ResourceIds.missedNotification),
    private val missedNotificationFooter: TextRes = TextRes(ResourceIds.missedNotificationFooter),
    private val multiChannel: BannerState3 = BannerState3(),
    private val unassignedNotification: TextRes = TextRes(ResourceIds.unassignedNotification),
    private val unassignedNotificationFooter: TextRes = TextRes(ResourceIds.unassignedNotificationFooter)
)
