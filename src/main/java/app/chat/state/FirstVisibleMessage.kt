/*
 * Records which message is first visible, with its offset and creation time.
 */
package app.chat.state

data class FirstVisibleMessage(
    val messageId: String,
    val offset: Int,
    val createdAt: Long,
)
