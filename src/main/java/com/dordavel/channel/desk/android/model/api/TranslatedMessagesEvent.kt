/*
 * Groups translated messages for one chat and request; no field has a default, so deserializing
 * fails when any key is missing.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

@Serializable
data class TranslatedMessagesEvent(
    val action: String,
    val chatId: String,
    val chatType: ChatType,
    val requestId: String,
    val translatedMessages: List<TranslatedMessage>
)
