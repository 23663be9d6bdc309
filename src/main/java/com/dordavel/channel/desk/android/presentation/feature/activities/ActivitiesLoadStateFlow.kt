/*
 * Loads the first page of a channel's activity feed and turns it into a stream of load states for
 * the activities screen, the way SavedLoadStateFlow does for saved messages. invoke sends a loading
 * state, fetches the page, then hands a state builder, a side-effect runner and a reducer to
 * syncFlow. The reducer folds ActivityAction actions into an ActivitiesScreenStatePrototype, and
 * each prototype that syncFlow emits is forwarded as an IdleState once its items are built. The
 * side effects start the collectors of this package, which send further actions. Any failure other
 * than cancellation ends the stream with an ErrorState.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenState
import activities2.ActivitiesScreenStatePrototype
import activities2.toDescription
import activities2.toFeedItems
import activities2.toSortedFeedItems
import app.activities.ActivitiesRequestUseCase
import app.activities.ActivityEventUseCase
import app.activities.ManagerStatusUseCase
import app.activities.model.ActivitiesPage
import app.extensions.ProducerScopeWrapper
import app.extensions.syncFlow
import chat.activity.ActivityAction
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import log.content.ChatMessageItem as ChatMessageItem2

class ActivitiesLoadStateFlow(
    private val request: ActivitiesRequestUseCase,
    private val metadata: ActivitiesMetadata,
    private val viewModel: ActivitiesViewModel,
    private val manager: ManagerStatusUseCase,
    private val event: ActivityEventUseCase,
) : suspend (ProducerScope<LoadState<ActivitiesScreenState>>) -> Unit {
    override suspend operator fun invoke(collector: ProducerScope<LoadState<ActivitiesScreenState>>) {
        try {
            collector.send(LoadingState)
            // A null cursor asks for the first page.
            val page = request.fetchActivities(metadata.channelId, null)
            syncFlow(
                { viewModel.buildInitialState(page) },
                { runSideEffects(this, page) },
                ::reduce,
            ).collect(LoadStateEmitter(collector))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            collector.send(ErrorState(error))
        }
    }

    private fun ActivitiesViewModel.buildInitialState(page: ActivitiesPage) = ActivitiesScreenStatePrototype(
        prototypeItems = page.toFeedItems(),
        items = emptyList(),
        next = page.pagination,
        canFetchNext = false,
        initMessagesBundle = mapChatMeta(ChatListMapper.toChatState(page)),
        initChats = ChatListMapper.getChats(page),
        showNewActivities = false,
    )

    /**
     * Starts the background work that sends actions back into the flow, all on the one scope it
     * receives.
     */
    private suspend fun runSideEffects(
        scope: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>,
        page: ActivitiesPage,
    ) {
        val state = scope.produceResult()
        // Nothing was loaded, so no update will come: Reset leaves the first state as it is (paging
        // is still off) and has it emitted, which shows the empty feed.
        if (state.initMessagesBundle.messages.isEmpty()) {
            scope.send(ActivityAction.Reset)
        }
        scope.launch {
            viewModel.setMessages(metadata.channelId, state.initMessagesBundle) { bundle ->
                scope.send(ActivityAction.UpdateMessages(bundle))
            }
        }
        scope.launch(block = LoadChatsLambda(viewModel, state.initChats, metadata, scope))
        scope.launch(block = CollectPersonEntitiesLambda(viewModel, state.prototypeItems, scope))
        viewModel.dispatchGroupedMessages(page, metadata.channelId)
        scope.launch { stateCollectCoroutine(viewModel, scope, request, metadata) }
        scope.launch { channelStateFlowCoroutine(manager, metadata, request, scope) }
        scope.launch { actionCollectCoroutine(event, scope, viewModel) }
    }

    /**
     * Computes each next state only from the action and the current prototype.
     */
    private suspend fun reduce(
        action: ActivityAction,
        state: ActivitiesScreenStatePrototype,
    ): ActivitiesScreenStatePrototype = when (action) {
        is ActivityAction.AddPrototype -> state.copy(prototypeItems = state.prototypeItems + action.items)

        is ActivityAction.UpdateMessages -> state.withPrototypes(
            state.prototypeItems.map {
                it.copy(chatMessageItem = action.bundle.items[it.messageId] as? ChatMessageItem2)
            },
        )

        is ActivityAction.UpdateChats -> state.withPrototypes(
            state.prototypeItems.map {
                it.copy(chatProfileItem = action.bundle.items[it.chatType to it.chatId])
            },
        )

        is ActivityAction.UpdatePersons -> state.withPrototypes(
            state.prototypeItems.map {
                if (it.descriptionPersonEntity == null) it
                else it.copy(descriptionItem = it.indexedMessage.toDescription(action.persons))
            },
        )

        is ActivityAction.UpdateActivities -> state.withPrototypes(
            state.prototypeItems.map {
                if (it.messageId == action.messageId) it.copy(indexedMessage = action.indexedMessage) else it
            },
        )

        is ActivityAction.DeleteActivities -> state.withPrototypes(
            state.prototypeItems.filter { it.indexedMessage.key != action.key },
        )

        is ActivityAction.EnableFetch -> state.copy(next = action.next, canFetchNext = true)

        ActivityAction.Reset -> state.copy(canFetchNext = false)

        // Newer activities are on the server: the screen offers to reload.
        ActivityAction.Start -> state.copy(showNewActivities = true)

        ActivityAction.Stop -> state.copy(showNewActivities = false)
    }

    // Rebuilds the items from the prototypes; the first items built turn paging on.
    private fun ActivitiesScreenStatePrototype.withPrototypes(
        prototypes: List<activities2.ActivityPrototypeItem>,
    ): ActivitiesScreenStatePrototype {
        val nextItems = prototypes.toSortedFeedItems()
        return copy(
            prototypeItems = prototypes,
            items = nextItems,
            canFetchNext = if (items.isEmpty()) nextItems.isNotEmpty() else canFetchNext,
        )
    }

    /**
     * Forwards each prototype as the screen state; prototypes whose items are not built yet are held
     * back.
     */
    private class LoadStateEmitter(
        private val collector: ProducerScope<LoadState<ActivitiesScreenState>>,
    ) : FlowCollector<ActivitiesScreenStatePrototype> {
        override suspend fun emit(value: ActivitiesScreenStatePrototype) {
            if (value.prototypeItems.isNotEmpty() && value.items.isEmpty()) return
            collector.send(IdleState(ActivitiesScreenState(value.items, value.showNewActivities)))
        }
    }
}
