/*
 * Serializable body pairing a required user chat id with an optional message.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GetCustomEditorWamRequestBody(
    val message: Message? = null,
    val uid: String
) {
    @Serializable
    data class Message(
        val wamPayload: JsonElement? = null,
    )
}
