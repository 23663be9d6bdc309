/*
 * Lets the user pick a team chat as the destination for shared text and files. The view model is
 * started once with the channel, manager, text and files. Its load state drives a loading box that
 * shows a search bar over the chat list. Search edits and item taps go back to the view model as
 * events. Its one-shot effects are collected here to end the activity with the chosen chat,
 * dismiss the current dialog, or open a dialog.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import presentation.common.SimpleEmptyView
import app.component.FullScreenProgressDialog
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.api.teamChatSectionIconUrl
import com.dordavel.channel.desk.android.model.etc.FileDetail
import dialog.LocalDialogController
import app.button.GlobalNavigation
import app.ui.text.Translations
import app.ui.text.localizedString as translatedString
import app.component.LoadingBox
import app.component.SearchBar
import app.extensions.findActivity
import teamchat2.TeamChatItem
import teamchat2.toTeamChatItemState
import kotlinx.coroutines.launch
import app.teamchat.model.TeamChatModel
import app.button.GlobalNavigationScope
import app.ui.theme.BezierTheme
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding

/**
 * Entry composable. The view model defaults to the one scoped to the current owner, so
 * recomposition reuses the same instance and state.
 */
@Composable
internal fun CydeNorChatsScreen(
    channelId: String,
    managerId: String,
    channelName: String,
    sharedText: String,
    shareFileDetails: List<FileDetail>,
    onBackPressed: () -> Unit,
    viewModel: CydeNorChatsViewModel = viewModel(),
) {
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    val loadState by viewModel.loadState.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition. The two child launches let event collection start without waiting for
    // onInitialize to return.
    LaunchedEffect(Unit) {
        launch {
            viewModel.onInitialize(channelId, managerId, sharedText, shareFileDetails)
        }
        launch {
            viewModel.events.collect { event ->
                when (event) {
                    is CydeNorChatsEffect.FinishWithShareSuccessResult -> {
                        // Hands the chosen chat back to the calling activity.
                        context.findActivity()?.let { activity ->
                            val data = Intent().apply {
                                // Sends the screen's channelId plus the chat type and id carried
                                // by the effect, so the caller can tell which chat was picked.
                                putExtra("channelId", channelId)
                                putExtra("chatType", event.chatType)
                                putExtra("chatId", event.chatId)
                            }
                            // The result must be set before finish() for the caller to receive it.
                            // If no activity is found from the context, nothing happens.
                            activity.setResult(Activity.RESULT_OK, data)
                            activity.finish()
                        }
                    }

                    // Back only closes whatever dialog the shared controller is showing; the
                    // screen itself stays.
                    CydeNorChatsEffect.BackEffect -> {
                        dialogController.dismiss()
                    }

                    CydeNorChatsEffect.CloseEffect -> {
                        dialogController.showWithContent {
                            FullScreenProgressDialog(
                                onDismiss = { }
                            )
                        }
                    }
                }
            }
        }
    }

    Column {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                Title(text = channelName)
            },
        )
        // The content lambda runs only once loadState yields a uiState, so the search bar and list
        // never render against missing data.
        LoadingBox(
            state = loadState,
            modifier = Modifier.fillMaxSize(),
            onRetry = {},
        ) { uiState ->
            CydeNorChatsScreenContent(
                uiState = uiState,
                onEvent = viewModel::onEvent
            )
        }
    }
}

@Composable
private fun CydeNorChatsScreenContent(
    uiState: CydeNorChatsUiState,
    onEvent: (CydeNorChatsEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SearchBar(
            query = uiState.searchQuery,
            onQueryChange = { onEvent(CydeNorChatsEvent.SearchChanged(it)) },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 13.dp, bottom = 16.dp),
            placeholder = translatedString(Translations.cydeNorChats.searchBar.placeholder.key),
        )
        // When nothing matches, the empty view replaces the list but the search bar stays, so the
        // user can change the query.
        if (uiState.hasResults) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                buildTeamChatList(uiState = uiState, onEvent = onEvent)
            }
        } else {
            SimpleEmptyView()
        }
    }
}

private fun LazyListScope.buildTeamChatList(
    uiState: CydeNorChatsUiState,
    onEvent: (CydeNorChatsEvent) -> Unit,
) {
    // The personal chat is pinned above every section, only when the state marks it visible. Its
    // extra bottom padding separates it from the first header.
    if (uiState.personalChatMatches) {
        item {
            TeamChatItem(
                uiState.myPersonalChat.toTeamChatItemState(),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .clickable { onEvent(CydeNorChatsEvent.ItemSelected(uiState.myPersonalChat)) }
                    .addListItemPadding(),
            )
        }
    }
    // Each section emits a sticky header, its chats, then an 8dp spacer. Header keys use the
    // section id, and LazyColumn keys must be unique across all items.
    uiState.visibleZalsaNia.forEach { section ->
        stickyHeader(key = "section-${section.section.id}") {
            SectionLabel(
                text = section.section.title,
                modifier = Modifier
                    .background(BezierTheme.colors.background)
                    .addListItemPadding(),
                icon = rememberAsyncImagePainter(section.section.teamChatSectionIconUrl),
            )
        }
        items(
            section.zalsaNia,
            key = { teamChatKey(it) }
        ) { chat ->
            TeamChatItem(
                chat.toTeamChatItemState(),
                modifier = Modifier
                    .clickable { onEvent(CydeNorChatsEvent.ItemSelected(chat)) }
                    .addListItemPadding(),
            )
        }
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Builds the key from both id and type, so chats sharing an id but differing in type stay
 * distinct. For example, chatId "42" with chatType "group" gives "teamchat-42-group".
 */
private fun teamChatKey(chat: TeamChatModel): String = "teamchat-${chat.chatId}-${chat.chatType}"
