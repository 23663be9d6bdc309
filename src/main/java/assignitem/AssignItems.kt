/*
 * Rows of the assignee picker: a section header, the "no assignee" row and one row per operator.
 * key tells rows apart for the list diff.
 */
package assignitem

import app.manager.list.ManagerOnlineItem
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatusType

sealed interface AssignItem {
    val key: String
}

data class HeaderItem(val title: String) : AssignItem {
    override val key: String
        get() = "header:$title"
}

/**
 * selected is true while the chat has no assignee picked.
 */
data class UnassignedItem(val selected: Boolean) : AssignItem {
    override val key: String
        get() = "unassigned"
}

/**
 * One operator: the manager with its online record, its operator status (null when the channel
 * has none for it) and whether it is the picked assignee.
 */
data class ChannelProfileSettingState(
    val onlineItem: ManagerOnlineItem,
    val status: OperatorStatusType?,
    val selected: Boolean,
) : AssignItem {
    val manager: Manager
        get() = onlineItem.manager

    override val key: String
        get() = manager.id
}
