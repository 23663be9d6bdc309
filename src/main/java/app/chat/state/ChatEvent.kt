/*
 * What the user asks a chat's message list to do: jump to the messages of a date, or to the
 * latest messages.
 */
package app.chat.state

sealed interface ChatEvent {
    data class JumpToDate(val timestamp: Long) : ChatEvent

    data object JumpToLatest : ChatEvent
}
