/*
 * Wraps the chat list decoded from a serialized response body.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.VelviFenChat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VelviFenChatsResponse(
    @SerialName("chats")
    val velviFenChats: List<VelviFenChat>
)
