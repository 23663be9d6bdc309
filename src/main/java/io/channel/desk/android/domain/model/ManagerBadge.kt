/*
 * Serializable badge counters of one manager, keyed by id: alerts and unread counts of team chats,
 * their threads and user chats, with the totals. Every field but id may be missing.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ManagerBadge(
    val id: String,
    val teamChatAlert: Int? = null,
    val teamChatUnread: Int? = null,
    val teamChatThreadAlert: Int? = null,
    val teamChatThreadUnread: Int? = null,
    val userChatAlert: Int? = null,
    val userChatUnread: Int? = null,
    val managerId: String? = null,
    val unread: Int? = null,
    val alert: Int? = null,
    val updatedAt: Long? = null,
    val version: Long? = null,
)
