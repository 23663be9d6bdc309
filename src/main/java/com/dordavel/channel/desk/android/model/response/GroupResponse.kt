/*
 * Decodes a group response with an optional manager list and chat session, and exposes it through
 * the StreamChatEntityResponse contract.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

@Serializable
data class GroupResponse(
    val managers: List<Manager>?,
    override val session: ChatSession?,
    val group: Group
) : StreamChatEntityResponse {

    /**
     * Returns the group itself as the chat, which works because Group is a Chat.
     */
    override val chat: Chat
        get() = group
}
