/*
 * The kind of chat an analytics event happened in: a chat with a user, or a team chat (group and
 * direct chats both count as team chats).
 */
package app.analytics

enum class ChatKind {
    USER_CHAT,
    TEAM_CHAT,
}
