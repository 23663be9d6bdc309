/*
 * Holds the id of the pressed message, or null when no message is pressed.
 */
package log.content

data class MessagesContainerState(
    val pressedMessageId: String?,
)
