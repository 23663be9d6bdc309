/*
 * Turns each TypingStarted event into a Unit emission on the view model's typing emitter and
 * ignores every other event.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ChatEvent

class TypingEventForwarder(
    private val viewModel: ChatViewModel<*, *, *>,
) {
    suspend fun emit(msg: ChatEvent) {
        when (msg) {
            is ChatEvent.TypingStarted -> {
                viewModel.typingEventsEmitter.emit(Unit)
            }
            else -> {

            }
        }
    }
}
