/*
 * Event record for closing a user chat, including prevState and triggeredFrom; every property is
 * nullable.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName("UserChatClose")
data class UserChatClose(
    val chatId: String?,
    val prevState: String?,
    val mediumId: String?,
    val mediumType: String?,
    val mediumSenderName: String?,
    val triggeredFrom: String?
) : MixpanelEvent
