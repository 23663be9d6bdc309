/*
 * Decodes a message search result with kotlinx.serialization: a list of hits, a next string, and
 * lists of groups, direct chats, user chats, users and bots.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Hit
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle a null list as well as an empty one.
 */
@Serializable
data class MessageSearchResponse(
    val next: String?,
    val hits: List<Hit>?,
    val groups: List<Group>?,
    val directChats: List<DirectChat>?,
    val userChats: List<UserChat>?,
    val users: List<User>?,
    val bots: List<Bot>?
)
