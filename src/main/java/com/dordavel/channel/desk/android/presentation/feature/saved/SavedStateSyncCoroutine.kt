/*
 * Starts chat-state syncing for the saved screen by giving the view model the chats, channel id,
 * own manager id and a callback that sends each chats bundle to this same producer.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import app.chat.action4.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.saved2.SavedsMetadata
import app.saved2.SavedScreenStatePrototype
import io.channel.desk.android.domain.entity.Chat

suspend fun ProducerScopeWrapper<ChatAction2, SavedScreenStatePrototype>.savedStateSyncCoroutine(
    viewModel: SavedViewModel,
    chats: List<Chat>,
    metadata: SavedsMetadata
) {
    viewModel.collectChatState(
        initChats = chats,
        channelId = metadata.channelId,
        myManagerId = metadata.myManagerId,
    ) { bundle ->
        send(ChatAction2.UpdateChats(bundle))
    }
}
