/*
 * Event record for a user chat assigned to a team; all eight properties are nullable and may be
 * absent.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName("UserChatAssignToTeam")
data class UserChatAssignToTeam(
    val chatId: String?,
    val prevState: String?,
    val mediumId: String?,
    val mediumType: String?,
    val mediumSenderName: String?,
    val teamId: String?,
    val openedAt: String?,
    val firstOpenedAt: String?
) : MixpanelEvent
