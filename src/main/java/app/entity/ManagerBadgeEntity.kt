/*
 * Holds one manager's badge counters as a flat immutable record; every counter, owner id and
 * timestamp may be null.
 */
package app.entity

data class ManagerBadgeEntity(
    val id: String,

    val teamChatAlert: Int?,

    val teamChatUnread: Int?,

    val teamChatThreadAlert: Int?,

    val teamChatThreadUnread: Int?,

    val userChatAlert: Int?,

    val userChatUnread: Int?,

    val managerId: String?,

    val unread: Int?,

    val alert: Int?,

    val updatedAt: Long?,

    val version: Long?
)
