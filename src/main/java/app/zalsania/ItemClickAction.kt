/*
 * Binds one chat entry to a callback, so the pair can be passed as a no-argument click handler.
 */
package app.zalsania

import app.chat.recommend.ChatEntry

internal class ItemClickAction(
    private val callback: (ChatEntry) -> Unit,
    private val chat: ChatEntry
) : () -> Unit {
    override fun invoke() {
        callback(chat)
    }
}
