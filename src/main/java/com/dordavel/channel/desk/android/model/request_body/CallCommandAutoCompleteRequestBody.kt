/*
 * Serializable request body that sends the autocomplete arguments and a language string, together
 * with the chat they belong to.
 */
package com.dordavel.channel.desk.android.model.request_body

import app.autocomplete.AutoCompleteArg
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

@Serializable
data class CallCommandAutoCompleteRequestBody(
    val chat: Input,
    val input: List<AutoCompleteArg>,
    val language: String
) {
    /**
     * Identifies the chat by id and ChatType and is serialized as the nested chat object.
     */
    @Serializable
    data class Input(
        val id: String,
        val type: ChatType
    )
}
