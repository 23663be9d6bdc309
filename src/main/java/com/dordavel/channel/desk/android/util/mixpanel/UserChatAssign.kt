/*
 * Mixpanel data class for assigning a user chat, carrying chat, medium, assignee, team and
 * open-time details.
 */
package com.dordavel.channel.desk.android.util.mixpanel

/**
 * Every field is nullable, so the event can be built from partial data; open times are kept as raw
 * strings.
 */
@MixpanelEventName(name = "UserChatAssign")
internal data class UserChatAssign(
    val chatId: String?,
    val prevState: String?,
    val mediumId: String?,
    val mediumType: String?,
    val mediumSenderName: String?,
    val assigneeId: String?,
    val openedAt: String?,
    val firstOpenedAt: String?,
    val teamId: String?,
) : MixpanelEvent
