/*
 * Loads the participants of a meet tied to one chat message and shows them in a full-size list.
 * The view model's load state is handed to a LoadingBox, which gives the loaded participants to
 * the list and whose retry repeats the same fetch with the same four ids.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.LoadingBox
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.enumerate.ChatType

@Composable
fun AmassedDraroBexScreen(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    messageId: String,
    onItemClick: (PersonEntity) -> Unit,
    viewModel: AmassedDraroBexViewModel = viewModel(),
) {
    // Recomposes this screen each time the view model emits a new load state.
    val state by viewModel.loadStateFlow.collectAsState()

    // Keyed on all four ids, so the fetch runs on first composition and again when any of them
    // changes, but not on plain recomposition.
    LaunchedEffect(channelId, chatType, chatId, messageId) {
        viewModel.fetchParticipants(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            messageId = messageId,
        )
    }

    LoadingBox(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onRetry = {
            viewModel.fetchParticipants(
                channelId = channelId,
                chatType = chatType,
                chatId = chatId,
                messageId = messageId,
            )
        }
    ) { participants ->
        DraroBexScreen(
            participants = participants,
            onItemClick = onItemClick,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
