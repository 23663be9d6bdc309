/*
 * A user contact search result: the contact row it shows (the user, whether the user's details
 * are blocked, and the channel's masking state). Results are ordered by user id.
 */
package app.search.item

import app.contact.list.UserItem
import io.channel.desk.android.domain.entity.SearchItem

class UserContactItem(val contact: UserItem) : SearchItem<UserContactItem> {

    override fun compareTo(other: UserContactItem): Int = contact.user.id.compareTo(other.contact.user.id)
}
