/*
 * Wraps a ChatScreenState and forwards every member to it through class delegation, while basing
 * the wrapper's equality, hash and text on the wrapped state.
 */
package chat.direct

import app.chat.state.ChatState as ChatScreenState

internal class DirectChatScreenState(
    private val state: ChatScreenState,
) : ChatScreenState by state {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectChatScreenState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "DirectChatScreenState(state=$state)"
    }
}
