/*
 * Filters the chat's socket message flow through nested Flow and FlowCollector wrappers and passes
 * what survives into screen state. Each wrapper's collect hands its downstream collector to a
 * filter, and the filter's emit decides whether to forward an item. One path forwards thread
 * messages that carry a progress value straight to the producer channel. The other keeps messages
 * that isEditable accepts for the page, drops thread messages, then records each one when the
 * loaded list has no next page. Both paths start from the same messageFlow call on the chat
 * delegate.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.extensions.ProducerScopeWrapper
import app.message.MessageBundle
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.MessageSocketData
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import log.content.MessageLogContent

class ChatViewModel {
    class ChatStateCollector(
        private val chatViewModel: ChatViewModel,
        private val scope: ProducerScopeWrapper
    ) {
        suspend fun collectStates() {
            // collectStates stays suspended for as long as collecting this flow runs, so callers
            // normally launch it in its own coroutine.
            val messageStream = chatViewModel.getChatDelegate().messageSocket().messageFlow()
            // The producer's channelProducer is the final collector; only items that pass
            // ThreadProgressMessageFilter reach it.
            ThreadProgressMessageFlow(flow = messageStream).collect(
                scope.coroutine::channelProducer
            )
        }

        class ThreadProgressMessageFlow(
            private val flow: Flow<MessageSocketData>,
        ) : Flow<MessageSocketData> {
            override suspend fun collect(collector: FlowCollector<MessageSocketData>) {
                flow.collect(
                    ThreadProgressMessageFilter(
                        collector,
                    )
                )
            }

            class ThreadProgressMessageFilter(
                private val collector: FlowCollector<MessageSocketData>,
            ) : FlowCollector<MessageSocketData> {
                override suspend fun emit(socketData: MessageSocketData) {
                    // Both conditions must hold. A thread message with null alfProgress, or a
                    // progress value on a non-thread message, is dropped silently.
                    if (
                        socketData.message.alfThreadMsg
                        && (socketData.message.alfProgress != null)
                    ) {
                        collector.emit(socketData)
                    }
                }
            }
        }
    }

    class MessageCollectionJob(
        private val chatViewModel: ChatViewModel,
        private val chatPage: ChatPage,
        private val scope: ProducerScopeWrapper
    ) {
        suspend fun collectMessages() {
            val messageStream = chatViewModel.getChatDelegate().messageSocket().messageFlow()
            // The inner FilteredMessageFlow filters first, so isEditable is evaluated for thread
            // messages too, before NonThreadMessageFilter discards them.
            NonThreadMessageFlow(
                FilteredMessageFlow(
                    flow = messageStream,
                    chatViewModel = chatViewModel,
                    chatPage = chatPage,
                )
            ).collect(
                MessageStateCollector(
                    scope = scope,
                    chatPage = chatPage,
                    chatViewModel = chatViewModel,
                )
            )
        }
        /**
         * Terminal collector of collectMessages; receives only editable non-thread messages.
         */
        class MessageStateCollector(
            private val scope: ProducerScopeWrapper,
            private val chatPage: ChatPage,
            private val chatViewModel: ChatViewModel
        ) : FlowCollector<MessageSocketData> {
            override suspend fun emit(socketData: MessageSocketData) {
                // next is non-null while the producer's result still has a newer page to load, in
                // which case the message is not added here.
                val logs = scope.produceResult().messageItems
                val next = scope.produceResult().next
                val message = socketData.message
                // If PersonType.Manager has no serial name, ownership is checked against the
                // literal "_Unknown" instead.
                val isMine = message.isOwnedBy(PersonType.Manager.serialNameOrNull() ?: "_Unknown", chatPage.metadata.managerId())

                val sending = if (isMine) {
                    val store = scope.produceResult()
                    // For the page manager's own messages, the pending send with the same
                    // requestId supplies the sendKey; no match, or a message from someone else,
                    // gives null.
                    store.sendingItems.find { it.requestId == message.requestId }?.key
                } else {
                    null
                }

                val lastMessageId = (logs.firstOrNull() as MessageLogContent?)?.messageId

                // 바로 아래 메세지가 존재하지 않는 다면 send
                if (next == null) {
                    val bundle = MessageBundle(
                        message = message,
                        sendKey = sending,
                        rootMessage = socketData.rootMessage,
                        bot = socketData.bot
                    )
                    // Awaiting means setLastMessage runs only after addMessage has finished, and
                    // always with a one-item list.
                    chatViewModel.addMessage(bundle).await()
                    chatViewModel.setLastMessage(chatPage.metadata, listOf(message))
                }

                // Runs whether or not the message was added above; only Create actions reach
                // getSelectedMessages(), while other actions skip this step.
                if (socketData.action == MessageAction.Create) {
                    chatViewModel.getSelectedMessages().onMessageCreated(message)
                }
            }
        }

        /**
         * Drops messages that isEditable rejects for this page's metadata.
         */
        class FilteredMessageFlow(
            private val flow: Flow<MessageSocketData>,
            private val chatViewModel: ChatViewModel,
            private val chatPage: ChatPage,
        ) : Flow<MessageSocketData> {
            override suspend fun collect(collector: FlowCollector<MessageSocketData>) {
                flow.collect(
                    SessionMessageFilter(
                        collector = collector,
                        chatViewModel = chatViewModel,
                        chatPage = chatPage
                    )
                )
            }

            class SessionMessageFilter(
                private val collector: FlowCollector<MessageSocketData>,
                private val chatViewModel: ChatViewModel,
                private val chatPage: ChatPage
            ) : FlowCollector<MessageSocketData> {
                override suspend fun emit(socketData: MessageSocketData) {
                    val message = socketData.message
                    // A rejected message ends here and never reaches the later filters or the
                    // state collector.
                    if (chatViewModel.isEditable(chatPage.metadata, message)) {
                        collector.emit(socketData)
                    }
                }
            }
        }

        /**
         * Removes thread messages from the state path.
         */
        class NonThreadMessageFlow(
            private val flow: Flow<MessageSocketData>,
        ) : Flow<MessageSocketData> {
            override suspend fun collect(collector: FlowCollector<MessageSocketData>) {
                flow.collect(
                    NonThreadMessageFilter(
                        collector,
                    )
                )
            }

            class NonThreadMessageFilter(
                private val collector: FlowCollector<MessageSocketData>,
            ) : FlowCollector<MessageSocketData> {
                override suspend fun emit(socketData: MessageSocketData) {
                    // This is the opposite of the first check in ThreadProgressMessageFilter, so a
                    // thread message can reach only the progress path, and only when it has a
                    // progress value.
                    if (socketData.message.alfThreadMsg.not()) {
                        collector.emit(socketData)
                    }
                }
            }
        }
    }

}
