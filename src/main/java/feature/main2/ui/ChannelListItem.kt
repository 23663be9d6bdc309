/*
 * Holds a channel's id, name, avatar URL, and its alert and unread counts.
 */
package feature.main2.ui

data class ChannelListItem(
    val id: String,
    val name: String,
    val avatarUrl: String,
    val alert: Int,
    val unread: Int
)
