/*
 * Turns activity events into producer actions. Changed messages become an in-place update or a
 * full restart depending on whether the message is among the current state's items, deleted
 * messages become a delete by key, and created messages go to the view model instead of the
 * producer. actionCollectCoroutine feeds this collector from the event use case.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesScreenStatePrototype
import app.activities.model.ActivityEvent
import app.activities.model.MessageChangedEvent
import app.activities.model.MessageUpdatedEvent as MessageCreatedEvent
import app.activities.model.MessageDeletedEvent
import app.extensions.ProducerScopeWrapper
import chat.activity.ActivityAction
import kotlinx.coroutines.flow.FlowCollector

internal class ActionEventCollector(
    private val producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>,
    private val viewModel: ActivitiesViewModel
) : FlowCollector<ActivityEvent> {
    override suspend fun emit(value: ActivityEvent) {
        emitAction(value)
    }

    private suspend fun emitAction(event: ActivityEvent) {
        when (event) {
            is MessageChangedEvent -> {
                // Update in place when the message is already shown, otherwise reload.
                producer.produceResult()
                    .prototypeItems
                    .let { result ->
                        if (result.any { it.messageId == event.messageId }) {
                            // For example, with items for messages a and b in the current state, a
                            // change to b is sent as an update carrying the event's new indexed
                            // message.
                            val action = ActivityAction.UpdateActivities(
                                messageId = event.messageId,
                                indexedMessage = event.indexedMessage
                            )
                            producer.send(action)
                        } else {
                            // A change to a message that is not in the current items, such as c
                            // when only a and b are present, restarts loading instead.
                            producer.send(ActivityAction.Start)
                        }
                    }
            }

            is MessageCreatedEvent -> {
                // Created messages never reach the producer here; viewModel.updateMessage receives
                // them.
                event.message.let { viewModel.updateMessage(it) }
            }

            is MessageDeletedEvent -> {
                // The deleted message's key is passed as the key of the delete action.
                event.indexedMessage.key.let { key ->
                    val action = ActivityAction.DeleteActivities(key = key)
                    producer.send(action)
                }
            }
        }
    }
}
