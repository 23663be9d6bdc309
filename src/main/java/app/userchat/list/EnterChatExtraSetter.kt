/*
 * Stamps chat launch extras with a screen timing start for the "enter_chat" screen, so opening a
 * chat from the list is timed; one lazily created instance is shared and passed to the chat
 * launcher.
 */
package app.userchat.list

import chat.intent.ChatOptionalExtras
import androidx.core.util.Consumer as AcceptHandler
import app.datadog.ScreenTimingTracker

internal class EnterChatExtraSetter : AcceptHandler<ChatOptionalExtras> {

    override fun accept(optionalExtras: ChatOptionalExtras) {
        putEnterChatExtra(optionalExtras)
    }

    /**
     * Set tracker event only for enter chat
     */
    fun putEnterChatExtra(optionalExtra: ChatOptionalExtras) {
        optionalExtra.setScreenEnterParam(ScreenTimingTracker.start("enter_chat"))
    }

    companion object {
        @get:JvmStatic
        val instance: EnterChatExtraSetter by lazy { EnterChatExtraSetter() }
    }
}
