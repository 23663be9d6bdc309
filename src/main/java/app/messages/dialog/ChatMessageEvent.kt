/*
 * Either a loading state, or a loaded result with an optional error code and message.
 */
package app.messages.dialog

sealed interface ChatMessageEvent {
    data object Loading : ChatMessageEvent
    data class Loaded(val errorCode: Int?, val errorMessage: String) : ChatMessageEvent
}
