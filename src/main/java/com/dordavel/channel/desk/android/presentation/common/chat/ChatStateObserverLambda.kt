/*
 * Starts the chat screen's background work in one producer scope. It sends a clear when the
 * session holds no messages, then launches many concurrent coroutines that share the session and
 * view model and feed actions into the same producer. One inline coroutine pages forward: on each
 * fetch-next signal it reads the current ChatState and requests the next page from its offset. It
 * then stores and translates the messages and re-enables fetching with the new offset, or with the
 * old one on failure.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.action3.ChatAction2 as ChatAction
import com.dordavel.channel.desk.android.model.response.toBundle
import app.extensions.ProducerScopeWrapper
import app.extensions.dropLatest
import io.channel.desk.android.domain.enumerate.ChatType
import java.util.concurrent.CancellationException
import app.keys.MessageNeighbor
import kotlinx.coroutines.launch
import app.chat.state.ChatBundle
import app.chat.state.ChatMetadata
import io.channel.desk.android.domain.entity.Chat
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel.ChatStateCollector
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel.MessageCollectionJob

class ChatStateObserverLambda(
    private val session: ChatViewModel<*, *, *>.ChatPage,
    private val viewModel: ChatViewModel<*, *, *>
){
    suspend fun invoke(
        producer: ProducerScopeWrapper<ChatAction, ChatStatePrototype<*, *, *>>
    ) {
        // This send finishes before any coroutine below is launched, so the clear comes ahead of
        // anything they emit.
        if (session.messagesBundle.messages.isEmpty()) {
            producer.send(ChatAction.ClearChat)
        }

        // Each source runs in its own coroutine so the sources run side by side rather than one
        // after another.
        producer.launch {
            ChatLogLoader(viewModel, session, producer)()
        }

        producer.launch {
            ChatEventFlowCollector(viewModel, session, producer)()
        }

        producer.launch {
            ChatEventSinkCollector(viewModel, session)()
        }

        producer.launch {
            MessageDeltaFlowCollector(viewModel, producer)()
        }

        producer.launch {
            ChatStateCollector(viewModel, producer).collectStates()
        }

        producer.launch {
            MessageCollectionJob(viewModel, session, producer).collectMessages()
        }

        producer.launch {
            ChatStateSocketObserver(viewModel, session, producer).observe(this)
        }

        producer.launch {
            ChatMessageListLoader(viewModel, producer, session).observe(this)
        }

        producer.launch {
            viewModel.fetchNextEvents.dropLatest()
                .collect {
                    val state = producer.produceResult()
                    // If fetching is disabled or there is no next offset, only this signal is
                    // skipped and collection keeps going.
                    val offset = state
                        .takeIf { it.canFetchNext }
                        ?.next ?: return@collect
                    // Only a UserChat can be folded. For example, a UserChat whose manager default
                    // is unfolded but which has one FOLD entry yields true.
                    val isUserChat =
                        session.chatBundle.chat.chatType == ChatType.UserChat &&
                                (session.myManager.defaultUserChatLogFolded ||
                                        state.logFoldingStates.any { it.value == LogFoldingState.FOLD })
                    // Cancellation is rethrown; any other failure re-enables fetching from the same offset
                    val result = try {
                        producer.send(ChatAction.ResetChat)
                        // Asks for up to 30 messages in ascending order, starting at the offset
                        // read from the state.
                        val value = (viewModel as ChatViewModel<ChatMetadata, Chat, ChatBundle<Chat>>).requestMessageList(
                            session.metadata,
                            session.chatBundle,
                            offset,
                            30,
                            "asc",
                            isUserChat
                        )
                        val newBundle = value.toBundle()
                        // Awaiting makes the messages stored before translation and before
                        // fetching is re-enabled, so a new fetch can't start early.
                        viewModel.addMessages(
                            with(viewModel) { newBundle.withApplicableTranslations() },
                            MessageNeighbor.Next(value.next)
                        ).await()
                        viewModel.processAutoTranslation(
                            session.metadata,
                            value.messages ?: emptyList(),
                            value.translatedMessages ?: emptyList()
                        )
                        // Passes the new page's next offset, which becomes the starting point for
                        // the next fetch-next signal.
                        producer.send(ChatAction.EnableFetchNext(value.next))
                        Result.success(Unit)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    result.onFailure {
                        // Re-enabling with the unchanged offset lets a later signal retry the same
                        // page.
                        producer.send(ChatAction.EnableFetchNext(offset))
                    }
                }
        }

        producer.launch {
            ManagerMessageLoader(session, viewModel, producer)()
        }

        producer.launch {
            TypingEventCollector(session, viewModel)()
        }

        producer.launch {
            ChatFlowCollector(viewModel, producer)()
        }

        producer.launch {
            TextFlowCollector(viewModel, producer)()
        }

        producer.launch {
            ProvidedChatStateCollector14(viewModel, producer)()
        }

        producer.launch {
            ProvidedChatStateCollector15(viewModel, producer)()
        }

        producer.launch {
            ProvidedChatStateCollector16(viewModel, producer)()
        }
    }

}
