/*
 * The date header above the recent chats of one day; header is the formatted date.
 */
package listitem

data class RecentChatsHeaderItem(val header: String) : RecentChatListItem
