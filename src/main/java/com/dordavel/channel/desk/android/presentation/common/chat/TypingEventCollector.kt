/*
 * Only UserChat sessions subscribe to incoming actions for typing. The collection suspends invoke
 * until the flow ends, and other chat types return immediately.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import io.channel.desk.android.domain.enumerate.ChatType

class TypingEventCollector(
    private val session: ChatViewModel<*, *, *>.ChatPage,
    private val viewModel: ChatViewModel<*, *, *>,
) {
    suspend operator fun invoke() {
        if (session.metadata.chatType == ChatType.UserChat) {
            viewModel.chatDelegate.getSenderEventFlow(session.metadata.chatKey())
                .collect(TypingEventForwarder(viewModel)::emit)
        }
    }
}
