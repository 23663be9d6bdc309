/*
 * Serializable payload for one page of user chats, returned with their sessions, messages,
 * bookmarks and users; next holds the string for the following page, and every field may be null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.ChatBookmark
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.serialization.Serializable

@Serializable
data class UserChatListResponse(
  val next: String?,
  val userChats: List<UserChat>?,
  val sessions: List<ChatSession>?,
  val messages: List<Message>?,
  val bookmarks: List<ChatBookmark>?,
  val users: List<User>?,
)
