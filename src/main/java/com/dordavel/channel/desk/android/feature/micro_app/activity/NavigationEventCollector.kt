/*
 * Turns micro app side-effect events into navigation from the hosting activity. Each event is
 * acted on only if it has not been handled yet. Close finishes the activity, and NavigateToChat
 * opens either a thread screen or a chat screen.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity

import android.content.Context
import app.error.Event2
import app.extensions.findActivity
import chat.intent.ChatIntentFactory
import thread.intent.ThreadIntentFactory
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(
    private val context: Context
) : FlowCollector<Event2<MicroAppAction>> {
    override suspend fun emit(value: Event2<MicroAppAction>) {
        // If ifNotHandled yields null, emit returns without acting, so an already-handled event
        // causes no navigation.
        val action = value.ifNotHandled ?: return
        val activity = context.findActivity()
        when (action) {
            MicroAppAction.Close -> activity?.finish()
            is MicroAppAction.NavigateToChat -> {
                // Both launchers need an activity, so navigation is skipped when the context does
                // not resolve to one.
                activity ?: return
                val rootMessageId = action.rootMessageId
                // For example, a rootMessageId of 42 starts the thread launcher at message 42,
                // while a null id opens the plain chat.
                if (rootMessageId != null) {
                    ThreadIntentFactory.createLauncher(
                        context = activity,
                        channelId = action.channelId,
                        managerId = action.managerId,
                        chatId = action.chatId,
                        chatType = action.chatType
                    ).start(rootMessageId)
                } else {
                    ChatIntentFactory.createLauncher(
                        context = activity,
                        channelId = action.channelId,
                        managerId = action.managerId,
                        chatId = action.chatId,
                        chatType = action.chatType
                    ).launch()
                }
            }
        }
    }
}
