/*
 * The chat history screen: the navigation bar, then the channel's chats under their date titles.
 * A tap on a chat hands its id and name to onSelect; a long press opens the action sheet for that
 * chat (the view model keeps it as the edit target), whose delete row asks for confirmation (the
 * delete target) before the chat is deleted. VelviFenHistoryScreen loads the history for the
 * channel, marking the chat whose id the screen was opened with.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import app.button.GlobalNavigation
import app.component.LoadingBox
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState

@Composable
fun VelviFenHistoryScreen(
    channelId: String,
    selectedChatName: String?,
    viewModel: VelviFenChatHistoryViewModel,
    onBack: () -> Unit,
    onSelect: (id: String, name: String?) -> Unit,
) {
    val state by viewModel.state.collectAsState()

    LaunchedEffect(channelId) {
        viewModel.initialize(channelId, selectedChatName)
    }

    VelviFenChatHistoryContent(
        state,
        onBack,
        { viewModel.initialize(channelId, selectedChatName) },
        { onSelect(it.id, it.name) },
        { viewModel.setChatName(it.id) },
        { viewModel.clearErrorState() },
        {},
        { (state as? IdleState)?.value?.editTargetChatId?.let(viewModel::selectChat) },
        { viewModel.resetIdle() },
        { (state as? IdleState)?.value?.deleteTargetChatId?.let(viewModel::deleteChat) },
    )
}

@Composable
internal fun VelviFenChatHistoryContent(
    state: LoadState<VelviFenChatHistoryState>,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (VelviFenChatHistory) -> Unit,
    onItemLongClick: (VelviFenChatHistory) -> Unit,
    onSheetDismiss: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDeleteDismiss: () -> Unit,
    onDeleteConfirm: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(onBackClick = onBackClick, title = ChatHistoryScreenSingletons.navigationLambda)

        LoadingBox(state, Modifier.fillMaxSize(), onRetry) { history ->
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                history.histories.forEach { (title, chats) ->
                    item(key = title) {
                        SectionLabel(text = title, modifier = Modifier.addListItemPadding())
                    }
                    items(chats, key = { it.id }) { chat ->
                        VelviFenChatHistoryItem(chat, onItemClick, onItemLongClick)
                    }
                }
            }

            if (history.editTargetChatId != null) {
                VelviFenHistoryEditBottomSheet(
                    showEdit = false,
                    onEditClick = onEditClick,
                    onDeleteClick = onDeleteClick,
                    onDismiss = onSheetDismiss,
                )
            }
            if (history.deleteTargetChatId != null) {
                VelviFenHistoryDeleteConfirmDialog(onDismiss = onDeleteDismiss, onConfirm = onDeleteConfirm)
            }
        }
    }
}
