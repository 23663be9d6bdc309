/*
 * Wraps a ConversationStatusState as chatState, created through its no-argument constructor.
 */
package app.ui.text

class ChatStateHolder(
    val chatState: ConversationStatusState =
        ConversationStatusState(),
)
