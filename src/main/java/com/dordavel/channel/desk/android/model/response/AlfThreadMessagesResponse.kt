/*
 * Groups a thread's messages with the bots and users decoded alongside them.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

/**
 * Absent lists decode as empty instead of failing.
 */
@Serializable
data class AlfThreadMessagesResponse(
    val messages: List<Message> = emptyList(),
    val bots: List<Bot> = emptyList(),
    val users: List<User> = emptyList()
)
