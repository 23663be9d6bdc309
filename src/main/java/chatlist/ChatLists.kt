/*
 * The team chats whose notifications are set up one by one, split by how they notify: every
 * message, important messages only, or none.
 */
package chatlist

data class ChatLists(
    val all: List<ChatEntry>,
    val important: List<ChatEntry>,
    val none: List<ChatEntry>,
)
