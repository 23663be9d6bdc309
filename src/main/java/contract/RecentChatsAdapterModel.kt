/*
 * What the recent chats presenter asks of the list it fills: show these rows.
 */
package contract

import listitem.RecentChatListItem

interface RecentChatsAdapterModel {
    fun submitItems(items: List<RecentChatListItem>)
}
