/*
 * Starts chat-state syncing for the saved screen by giving the view model the chats, channel id,
 * own manager id and a StateEventCollector that wraps this same producer.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import action.SavedAction
import app.extensions.ProducerScopeWrapper
import app.saved2.SavedsMetadata
import app.saved2.SavedScreenStatePrototype
import io.channel.desk.android.domain.entity.Chat

suspend fun ProducerScopeWrapper<SavedAction, SavedScreenStatePrototype>.savedStateSyncCoroutine(
    viewModel: SavedViewModel,
    chats: List<Chat>,
    metadata: SavedsMetadata
) {
    viewModel.collectChatState(
        chats = chats,
        channelId = metadata.channelId,
        managerId = metadata.myManagerId,
        stateEventCollector = StateEventCollector(this@savedStateSyncCoroutine)
    )
}
