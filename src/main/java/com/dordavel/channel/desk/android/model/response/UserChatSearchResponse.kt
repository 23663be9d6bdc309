/*
 * Carries one decoded search result: user chats together with their related sessions, messages,
 * users and managers, plus a nullable next string.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.serialization.Serializable

/**
 * Every list here is nullable, so readers must treat null apart from an empty list.
 */
@Serializable
data class UserChatSearchResponse(
    val next: String?,
    val userChats: List<UserChat>?,
    val sessions: List<ChatSession>?,
    val messages: List<Message>?,
    val users: List<User>?,
    val managers: List<Manager>?,
)
