/*
 * Loads the next page of activities each time the upstream flow emits, but only when the current
 * screen state allows paging and holds a next cursor. A fetch sends Reset, then the new feed
 * items, stores the response's messages and chats through the view model, registers the persons
 * named in the new items' descriptions, dispatches grouped messages, and then re-enables paging
 * with the response's cursor. If the fetch fails, paging is re-enabled with the old cursor so the
 * same page can be retried.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenStatePrototype
import activities2.toFeedItems
import app.activities.ActivitiesRequestUseCase
import app.extensions.ProducerScopeWrapper
import app.keys.MessageNeighbor
import chat.activity.ActivityAction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import com.dordavel.channel.desk.android.presentation.feature.activities.ChatListMapper.getChats
import com.dordavel.channel.desk.android.presentation.feature.activities.ChatListMapper.toChatState

class StateFlowCollector<T>(
    private val producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>,
    private val useCase: ActivitiesRequestUseCase,
    private val metadata: ActivitiesMetadata,
    private val viewModel: ActivitiesViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The emitted Unit is only a trigger, and the paging decision comes from the latest
        // produced state.
        val state = producer.produceResult()
        if (state.canFetchNext) {
            // If canFetchNext is true but next is null, nothing is sent.
            state.next?.also { nextCursor ->
                try {
                    producer.send(ActivityAction.Reset)
                    val response = useCase.fetchActivities(metadata.channelId, nextCursor)
                    producer.send(ActivityAction.AddPrototype(response.toFeedItems()))

                    viewModel.addMessages(
                        viewModel.mapChatMeta(
                            toChatState(response)
                        ),
                        MessageNeighbor.Next(response.pagination)
                    ).await()
                    // All three awaits complete before grouped messages are dispatched and before
                    // paging is re-enabled.
                    viewModel.addChats(getChats(response)).await()
                    viewModel.buildPersonFlow(response.toFeedItems().mapNotNull { it.descriptionPersonEntity }).await()

                    viewModel.dispatchGroupedMessages(response, metadata.channelId)
                    producer.send(ActivityAction.EnableFetch(response.pagination))
                } catch (ex: CancellationException) {
                    // Cancellation is rethrown so the coroutine still stops, because the Throwable
                    // branch below would otherwise swallow it.
                    throw ex
                } catch (ex: Throwable) {
                    // Fetching failed: allow a retry with the same cursor
                    producer.send(ActivityAction.EnableFetch(nextCursor))
                }
            }
        }
    }
}
