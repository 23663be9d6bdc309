/*
 * Loads the first page of saved entries for a channel and turns it into a stream of load states
 * for the saved screen. invoke sends a loading state, fetches the page, then hands a state
 * builder, a side-effect runner and a reducer to syncFlow. The reducer folds ChatAction2 actions
 * into a SavedScreenStatePrototype, and each prototype that syncFlow emits goes through
 * LoadStateEmitter, which forwards it as an IdleState. The side-effect runner starts several
 * coroutines on the shared scope that send further actions. Any failure other than cancellation
 * ends the stream with an ErrorState.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.chat.action4.ChatAction2
import app.chat.message.SavedsResponseBundle
import app.extensions.ProducerScopeWrapper
import app.extensions.syncFlow
import app.message.MessagesBundle
import log.content.ChatMessageItem as ChatMessageItem2
import usecase2.GetManagerUseCase
import usecase2.GetSavedsEventUseCase
import usecase2.GetSavedsRequestUseCase
import app.saved2.SavedsMetadata
import app.saved2.SavedScreenState
import app.saved2.SavedScreenStatePrototype
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Implements the suspend function type over a ProducerScope, so an instance can be passed wherever
 * a producer block of that shape is expected and is run once per collection.
 */
class SavedLoadStateFlow(
    private val repository: GetSavedsRequestUseCase,
    private val request: SavedsMetadata,
    private val viewModel: SavedViewModel,
    private val channelInfo: GetManagerUseCase,
    private val options: GetSavedsEventUseCase,
) : suspend (ProducerScope<LoadState<SavedScreenState>>) -> Unit {
    override suspend operator fun invoke(collector: ProducerScope<LoadState<SavedScreenState>>) {
        try {
            // Sent before the fetch suspends, so collectors see a loading state while the first
            // page is requested.
            collector.send(LoadingState)
            // A null cursor asks for the first page; this bundle seeds both the builder and the
            // side effects.
            val bundle = repository.fetchPage(
                channelId = request.channelId,
                since = null,
            )
            syncFlow(
                SavedStateBuilder(
                    bundle = bundle,
                    viewModel = viewModel,
                ),
                SavedStateSideEffects(
                    viewModel = viewModel,
                    bundle = bundle,
                    metadata = request,
                    request = repository,
                    manager = channelInfo,
                    event = options,
                ),
                SavedStateReducer(),
            )
                .collect(LoadStateEmitter(collector))
        } catch (error: CancellationException) {
            // Rethrown so that cancelling the collector stops this producer; the Throwable catch
            // below would otherwise report cancellation as an ErrorState.
            throw error
        } catch (error: Throwable) {
            // Failures from the fetch or from the flow are reported once, after which invoke
            // returns and no further states are sent.
            collector.send(ErrorState(error))
        }
    }

    /**
     * Computes each next state only from the action and the current prototype, always returning a
     * copy or the same instance.
     */
    private class SavedStateReducer : suspend (ChatAction2, SavedScreenStatePrototype) -> SavedScreenStatePrototype {
        override suspend operator fun invoke(
            action: ChatAction2,
            state: SavedScreenStatePrototype,
        ): SavedScreenStatePrototype {
            return when (action) {
                is ChatAction2.AddPrototype -> {
                    // Appends without removing duplicates and leaves items untouched, so new
                    // prototypes stay hidden by LoadStateEmitter until a message or chat update
                    // rebuilds items.
                    state.copy(
                        prototypeItems = state.prototypeItems + action.items,
                    )
                }

                ChatAction2.Refresh -> state

                is ChatAction2.UpdateMessages -> {
                    // A prototype whose messageId is missing from the bundle, or maps to something
                    // other than ChatMessageItem2, gets a null message item, clearing any earlier
                    // one.
                    val nextPrototypes = state.prototypeItems.map { prototype ->
                        prototype.copy(
                            chatMessageItem = action.bundle.items[
                                prototype.messageId,
                            ] as? ChatMessageItem2,
                        )
                    }
                    val nextItems = nextPrototypes.toSortedItems()
                    state.copy(
                        prototypeItems = nextPrototypes,
                        items = nextItems,
                        canFetchNext = if (state.items.isEmpty()) {
                            nextItems.isNotEmpty()
                        } else {
                            state.canFetchNext
                        },
                    )
                }

                is ChatAction2.UpdateChats -> {
                    // Chats are looked up by the pair of chatType and chatId; a missing pair sets
                    // the profile item to null.
                    val nextPrototypes = state.prototypeItems.map { prototype ->
                        prototype.copy(
                            chatProfileItem = action.bundle.items[
                                prototype.chatType to prototype.chatId,
                            ],
                        )
                    }
                    val nextItems = nextPrototypes.toSortedItems()
                    state.copy(
                        prototypeItems = nextPrototypes,
                        items = nextItems,
                        canFetchNext = if (state.items.isEmpty()) {
                            nextItems.isNotEmpty()
                        } else {
                            state.canFetchNext
                        },
                    )
                }

                is ChatAction2.CreateSaved -> {
                    // Prototypes are matched by indexedMessage key, and the matching entry takes
                    // the action's indexedMessage.
                    val nextPrototypes = state.prototypeItems.map { prototype ->
                        if (prototype.indexedMessage.key == action.indexedMessage.key) {
                            prototype.copy(indexedMessage = action.indexedMessage)
                        } else {
                            prototype
                        }
                    }
                    state.copy(
                        prototypeItems = nextPrototypes,
                        items = nextPrototypes.toSortedItems(),
                        reversibleMessageIds = state.reversibleMessageIds - action.messageId,
                    )
                }

                is ChatAction2.DeleteSaved -> {
                    // A deleted entry is kept only while its deletion can still be reverted.
                    val nextPrototypes = buildList {
                        state.prototypeItems.forEach { prototype ->
                            val nextPrototype = if (prototype.indexedMessage.key == action.indexedMessage.key) {
                                // For example, if reversibleMessageIds holds the deleted entry's
                                // messageId, the entry stays with the action's indexedMessage;
                                // otherwise it is dropped and items are rebuilt without it.
                                if (state.reversibleMessageIds.contains(prototype.indexedMessage.messageId)) {
                                    prototype.copy(indexedMessage = action.indexedMessage)
                                } else {
                                    null
                                }
                            } else {
                                prototype
                            }
                            if (nextPrototype != null) {
                                add(nextPrototype)
                            }
                        }
                    }
                    state.copy(
                        prototypeItems = nextPrototypes,
                        items = nextPrototypes.toSortedItems(),
                    )
                }

                is ChatAction2.UpdateReversibleMessageId -> {
                    // Only the reversible set changes here; items are not rebuilt, so the change
                    // shows up in how a later DeleteSaved or CreateSaved is handled.
                    state.copy(
                        reversibleMessageIds = if (action.isAdd) {
                            state.reversibleMessageIds + action.messageId
                        } else {
                            state.reversibleMessageIds - action.messageId
                        },
                    )
                }

                is ChatAction2.EnableFetch -> {
                    // Stores the cursor for the next page and turns paging back on, even if an
                    // earlier Reset or the first update turned it off.
                    state.copy(
                        next = action.next,
                        canFetchNext = true,
                    )
                }

                ChatAction2.Reset -> {
                    // Stops further paging but keeps every loaded prototype and item.
                    state.copy(canFetchNext = false)
                }

                ChatAction2.Init -> {
                    // Only raises the showNewSaved flag; nothing here clears it again.
                    state.copy(showNewSaved = true)
                }
            }
        }
    }

    /**
     * Starts the background work that sends actions back into the flow, all sharing the one scope
     * it receives.
     */
    private class SavedStateSideEffects(
        private val viewModel: SavedViewModel,
        private val bundle: SavedsResponseBundle,
        private val metadata: SavedsMetadata,
        private val request: GetSavedsRequestUseCase,
        private val manager: GetManagerUseCase,
        private val event: GetSavedsEventUseCase,
    ) : suspend (ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>) -> Unit {
        override suspend operator fun invoke(
            scope: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>,
        ) {
            val initMessagesBundle = scope.produceResult().initMessagesBundle
            val initChats = scope.produceResult().initChats

            // Nothing was loaded initially, so the current state is re-emitted as is.
            if (initMessagesBundle.messages.isEmpty()) {
                // Sent only when the initial message bundle is empty; non-empty bundles rely on
                // the launched jobs for their updates.
                scope.send(ChatAction2.Refresh)
            }

            // launch returns without waiting, so each job below runs concurrently with the rest of
            // invoke and with the others.
            scope.launch(
                block = ChatLoadCollector(
                    viewModel = viewModel,
                    metadata = metadata,
                    initBundle = initMessagesBundle,
                    scope = scope,
                ),
            )

            scope.launch {
                scope.savedStateSyncCoroutine(
                    viewModel = viewModel,
                    chats = initChats,
                    metadata = metadata,
                )
            }

            // Runs after the first two jobs are launched and before the remaining three, using the
            // first page fetched in the outer invoke.
            viewModel.groupSavedsByChat(savedsResponse = bundle, channelId = metadata.channelId)

            scope.launch {
                scope.savedStateFlowCoroutine(
                    viewModel = viewModel,
                    getSavedsRequestUseCase = request,
                    metadata = metadata,
                )
            }

            scope.launch {
                with(
                    SavedViewModel.JoinedStateCollectJob(
                        getManager = manager,
                        metadata = metadata,
                        request = request,
                        wrapper = scope,
                    ),
                ) { start() }
            }

            scope.launch {
                with(
                    SavedViewModel.MessageEventsCollectJob(
                        eventsUseCase = event,
                        wrapper = scope,
                        viewModel = viewModel,
                    ),
                ) { start() }
            }

            scope.launch {
                with(
                    SavedViewModel.ToggleCollectJob(
                        viewModel = viewModel,
                        wrapper = scope,
                    ),
                ) { start() }
            }
        }
    }

    /**
     * Builds the first prototype from the fetched page: its prototype items, the cursor, the
     * initial messages bundle with the translations that apply, and the chats. Paging starts off.
     */
    private class SavedStateBuilder(
        private val bundle: SavedsResponseBundle,
        private val viewModel: SavedViewModel,
    ) : suspend () -> SavedScreenStatePrototype {
        override suspend operator fun invoke(): SavedScreenStatePrototype = with(viewModel) {
            SavedScreenStatePrototype(
                prototypeItems = bundle.toItems(),
                items = emptyList(),
                next = bundle.next,
                canFetchNext = false,
                reversibleMessageIds = setOf(),
                initMessagesBundle = bundle.toState().withApplicableTranslations(),
                initChats = bundle.toChats(),
                showNewSaved = false,
            )
        }
    }

    /**
     * Starts from the initial messages bundle, then forwards every later messages bundle to the
     * producer as an update action.
     */
    private class ChatLoadCollector(
        private val viewModel: SavedViewModel,
        private val metadata: SavedsMetadata,
        private val initBundle: MessagesBundle,
        private val scope: ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(coroutineScope: CoroutineScope) {
            viewModel.setMessages(metadata.channelId, initBundle) { messagesBundle ->
                scope.send(ChatAction2.UpdateMessages(messagesBundle))
            }
        }
    }

    /**
     * Converts each prototype into the screen state that collectors see; canFetchNext, next and
     * reversibleMessageIds are never exposed.
     */
    private class LoadStateEmitter(
        private val collector: ProducerScope<LoadState<SavedScreenState>>,
    ) : FlowCollector<SavedScreenStatePrototype> {
        override suspend fun emit(value: SavedScreenStatePrototype) {
            // Prototypes exist but have not been turned into items yet.
            if (value.prototypeItems.isNotEmpty() && value.items.isEmpty()) {
                // For example, right after AddPrototype on an empty list, prototypeItems has
                // entries but items is still empty, so nothing is sent until an update rebuilds
                // items.
                return
            }

            // An empty prototype list with empty items still sends an idle state with no items,
            // which the screen receives as an empty result.
            collector.send(
                IdleState(
                    SavedScreenState(
                        items = value.items,
                        showNewSaved = value.showNewSaved,
                    ),
                ),
            )
        }
    }
}
