/*
 * Serializable request body naming a chat by type and id, plus an optional message id.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

@Serializable
data class DrariTiaClearHistoryRequestBody (
    val chatType: ChatType,
    val chatId: String,
    val messageId: String?,
    val isMobile: Boolean = true
)
