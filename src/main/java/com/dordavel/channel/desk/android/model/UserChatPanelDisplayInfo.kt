/*
 * Holds a chat panel's type and key, plus an optional display name that defaults to null.
 */
package com.dordavel.channel.desk.android.model

import com.dordavel.channel.desk.android.model.response.ChatPanelType

data class UserChatPanelDisplayInfo(
    val type: ChatPanelType,
    val key: String,
    val name: String? = null
)
