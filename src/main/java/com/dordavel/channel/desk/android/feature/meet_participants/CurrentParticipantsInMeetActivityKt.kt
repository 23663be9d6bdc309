/*
 * Shows the people currently in a meet: a navigation bar with a back action sits above an area
 * that renders the view model's load state. The screen starts the load itself when it appears,
 * sends retries back to the same view model call, and passes the loaded participants to
 * DraroBexScreen, which reports taps through onPersonClick.
 */
package com.dordavel.channel.desk.android.feature.meet_participants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.GlobalNavigation
import app.component.LoadingBox
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.enumerate.ChatType

@Composable
fun CurrentParticipantsInMeetScreen(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    meetId: String,
    onBackClick: () -> Unit,
    onPersonClick: (PersonEntity) -> Unit,
    viewModel: CurrentParticipantsInMeetViewModel = viewModel()
) {
    // collectAsState recomposes this screen each time the view model emits a new LoadState.
    val viewState = viewModel.getState().collectAsState()
    // Runs the load when the screen enters composition, and again only when channelId, chatType or
    // chatId changes, because meetId is passed along but is not a key.
    LaunchedEffect(channelId, chatType, chatId) {
        viewModel.getCurrentParticipantsInMeet(channelId, chatType, chatId, meetId)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GlobalNavigation(
            onBackClick = onBackClick,
            title = CurrentParticipantsInMeetComposables.content
        )

        // The retry hook repeats the exact load call, and weight(1f) gives this box the height
        // left under the navigation bar.
        LoadingBox(
            state = viewState.value,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRetry = { viewModel.getCurrentParticipantsInMeet(channelId, chatType, chatId, meetId) }
        ) { participants ->
            DraroBexScreen(
                participants = participants,
                onItemClick = onPersonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
    }
}
