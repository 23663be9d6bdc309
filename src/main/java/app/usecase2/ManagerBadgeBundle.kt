/*
 * Holds a manager's badge, possibly null, alongside alert and unread counts outside it.
 */
package app.usecase2

import io.channel.desk.android.domain.model.ManagerBadge

data class ManagerBadgeBundle(
    val managerBadge: ManagerBadge?,
    val otherAlert: Int,
    val otherUnread: Int
)
