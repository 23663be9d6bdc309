/*
 * Converts between the badge entity and the domain ManagerBadge in both directions by copying each
 * field by name with no defaults or arithmetic, so nulls pass through unchanged.
 */
package app.entity

import io.channel.desk.android.domain.model.ManagerBadge

/**
 * A field added to either type must be added here and in the reverse mapper, or it is silently
 * dropped.
 */
fun ManagerBadgeEntity.toManagerBadge() =
    ManagerBadge(
        id = id,
        teamChatAlert = teamChatAlert,
        teamChatUnread = teamChatUnread,
        teamChatThreadAlert = teamChatThreadAlert,
        teamChatThreadUnread = teamChatThreadUnread,
        userChatAlert = userChatAlert,
        userChatUnread = userChatUnread,
        managerId = managerId,
        unread = unread,
        alert = alert,
        updatedAt = updatedAt,
        version = version
    )

fun ManagerBadge.toManagerBadgeEntity() = ManagerBadgeEntity(
    id = id,
    teamChatAlert = teamChatAlert,
    teamChatUnread = teamChatUnread,
    teamChatThreadAlert = teamChatThreadAlert,
    teamChatThreadUnread = teamChatThreadUnread,
    userChatAlert = userChatAlert,
    userChatUnread = userChatUnread,
    managerId = managerId,
    unread = unread,
    alert = alert,
    updatedAt = updatedAt,
    version = version
)
