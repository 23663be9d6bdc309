/*
 * How a chat container shows its messages: whether scrolling shows the date toast, whether
 * avatars are drawn, and whether the chat is read-only.
 */
package app.chat.state

data class ChatOptions(
    val showDateToast: Boolean = true,
    val showAvatars: Boolean = true,
    val isReadOnly: Boolean = false,
)
