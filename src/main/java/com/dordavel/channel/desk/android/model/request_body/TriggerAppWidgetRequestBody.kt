/*
 * Serializable request body that nests a single chat reference under a chat field.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

@Serializable
data class TriggerAppWidgetRequestBody(
    val chat: Chat
) {

    /**
     * Identifies the chat by its id and ChatType.
     */
    @Serializable
    data class Chat(
        val id: String,
        val type: ChatType,
    )
}
