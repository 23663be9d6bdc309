/*
 * Packages chat-state collection as a suspend block. When invoked, it asks the view model to
 * collect state for the given chats in the metadata's channel for the metadata's manager. Each
 * state it receives is sent to the producer as an UpdateChats action.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesMetadata
import activities2.ActivitiesScreenStatePrototype
import app.extensions.ProducerScopeWrapper
import chat.activity.ActivityAction
import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.CoroutineScope

/**
 * All inputs are captured at construction, so the instance can be passed anywhere a plain suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class LoadChatsLambda(
    private val viewModel: ActivitiesViewModel,
    private val chats: List<Chat>,
    private val metadata: ActivitiesMetadata,
    private val producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // This call suspends for as long as collectChatState keeps delivering states, and each one
        // becomes its own action in delivery order.
        viewModel.collectChatState(
            chats,
            metadata.channelId,
            metadata.myManagerId
        ) { state -> producer.send(ActivityAction.UpdateChats(state)) }
    }
}
