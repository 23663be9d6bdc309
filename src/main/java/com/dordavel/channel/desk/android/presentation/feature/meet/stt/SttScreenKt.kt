/*
 * Renders the speech-to-text transcript view for a meet. Meets that are not calls get a
 * coming-soon placeholder and return early. For calls, the route arguments are wrapped in an
 * SttMetadata, pushed into SttViewModel, and the view model's loadState drives the screen. Retry
 * re-fetches the latest messages, and the loaded state picks a transcribing, failed or full-layout
 * screen.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dordavel.channel.desk.android.model.deep_link.ChatLink

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType

import app.component.LoadingBox

import log.content.ChatMessageItem

import statescreen.ComingSoonMeetTranscriptionScreen
import statescreen.MeetInTranscribingScreen
import statescreen.MeetTranscriptionFailedScreen

import chat.stt.SttMetadata

@Composable
fun SttScreen(
    channelId: String,
    managerId: String,
    chatType: ChatType,
    chatId: String,
    rootMessageId: String,
    messageId: String?,
    meetType: MeetType,
    onMessageLinkCopy: (ChatMessageItem) -> ChatLink,
    viewModel: SttViewModel = viewModel()
) {
    // The return happens before any state is collected or effect launched, so non-call meets never
    // subscribe to loadState or send metadata to the view model.
    if (meetType.isNotCall()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComingSoonMeetTranscriptionScreen()
        }
        return
    }

    val loadState by viewModel.sttState.collectAsState()

    // Keyed on every identifying argument, so a new SttMetadata is built only when one of them
    // changes; this keeps the LaunchedEffect below from restarting on ordinary recomposition.
    val metadata = remember(channelId, managerId, chatType, chatId, rootMessageId, messageId) {
        SttMetadata(
            channelId = channelId,
            myManagerId = managerId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
            messageId = messageId
        )
    }

    // A changed key, for example a new messageId, cancels and relaunches this effect, which pushes
    // the fresh metadata.
    LaunchedEffect(viewModel, metadata) {
        viewModel.updateMetadata(metadata)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoadingBox(
            state = loadState,
            modifier = Modifier
                .weight(1f),
            onRetry = remember(viewModel) {
                {
                    viewModel.fetchLatestMessages()
                }
            },
            loadingContent = {},
        ) sttState@{ state ->
            if (state.rootMessageTranscribing) {
                MeetInTranscribingScreen()
            } else if (state.rootMessageTranscribeFailed) {
                MeetTranscriptionFailedScreen()
            } else {
                SttScreenLayout(
                    sttState = state,
                    viewModel = viewModel,
                    onMessageLinkCopy = onMessageLinkCopy,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
