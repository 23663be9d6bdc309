/*
 * Tells whether a message is sent publicly, privately, or as an edit of an existing message, with
 * a label per case.
 */
package app.composer

import app.chat.input.MessageContent2.TextContent as MessageEditParam

sealed class MessageOrigin {
    val label
        get() = when (this) {
            is Public -> "Public"
            is Private -> "Private"
            is Edit -> "Edit"
        }

    /**
     * Only Public and Private implement this, so an Edit can never wrap another Edit.
     */
    sealed interface OriginVisibility
    data object Public : MessageOrigin(), OriginVisibility
    data object Private : MessageOrigin(), OriginVisibility
    data class Edit(
        val origin: OriginVisibility,
        val editParam: MessageEditParam,
        val editMessageId: String,
    ): MessageOrigin()
}
