/*
 * One page of a user's chat history: its chats with their sessions, and the key of the following
 * page (null on the last one).
 */
package chathistory

data class UserChatHistoryPage(
    val items: List<ChatWithSession>,
    val next: String?,
)
