/*
 * Decodes one message with kotlinx.serialization, alongside an optional bot, user and saved
 * indexed message, each of which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val message: Message,
    val bot: Bot?,
    val user: User?,
    val savedMessage: IndexedMessage?
)
