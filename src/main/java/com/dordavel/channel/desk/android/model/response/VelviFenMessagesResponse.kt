/*
 * Carries decoded messages together with any tool results from the same serialized response.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.VelviFenMessage
import com.dordavel.channel.desk.android.model.api.ToolResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VelviFenMessagesResponse(
    @SerialName("messages")
    val velviFenMessages: List<VelviFenMessage>,
    val toolResults: List<ToolResult> = emptyList()
)
