/*
 * Rows of the follower picker: a section header or a follower. ListItem is sealed, so a `when`
 * over the rows stays exhaustive. A follower row is a manager with its online record and whether
 * it is selected; the holder shows the manager as the row's profile.
 */
package app.followers

import app.manager.list.ManagerOnlineItem
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online

sealed class ListItem

class SectionItem(val title: String?) : ListItem() {
    val key: String? get() = title
}

data class FollowerItem(
    val manager: Manager,
    val online: Online?,
    val isSelected: Boolean
) : ListItem() {
    val id: String get() = manager.id
    val profile: Manager get() = manager

    companion object {
        fun of(item: ManagerOnlineItem, selected: Boolean) = FollowerItem(item.manager, item.online, selected)
    }
}
