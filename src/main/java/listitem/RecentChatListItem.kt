/*
 * A row of the recent chats list: a date header or a chat.
 */
package listitem

interface RecentChatListItem
