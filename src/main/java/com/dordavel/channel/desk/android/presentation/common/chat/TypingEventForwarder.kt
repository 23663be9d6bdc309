/*
 * Turns each UserBlocked action (a send refused because the user is blocked) into a Unit emission
 * on the view model's typing emitter and ignores every other action.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import repository.ChatAction2

class TypingEventForwarder(
    private val viewModel: ChatViewModel<*, *, *>,
) {
    suspend fun emit(msg: ChatAction2) {
        when (msg) {
            is ChatAction2.UserBlocked -> {
                viewModel.typingEventsEmitter.emit(Unit)
            }
            else -> {

            }
        }
    }
}
