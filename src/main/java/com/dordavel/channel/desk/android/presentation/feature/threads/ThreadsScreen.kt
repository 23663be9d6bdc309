/*
 * The threads screen: the navigation bar with the translated title, then the channel's threads
 * as they load. Each row shows the chat's name and the root message's text and opens its thread
 * when tapped; reaching the last row asks the view model for the next page. With no threads the
 * empty state of ThreadsScreenSingletons is shown. The view model is started with the channel and
 * manager ids it was opened with.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.button.renderNavigation
import app.component.LoadingBox
import app.thread.ThreadSetItem
import app.thread.ThreadsMetadata
import thread.intent.ThreadIntentFactory

@Composable
fun ThreadsScreen(
    onNavigateBack: () -> Unit,
    viewModel: ThreadsViewModel = viewModel(),
) {
    LaunchedEffect(Unit) {
        viewModel.init(ThreadsMetadata(viewModel.channelId, viewModel.managerId))
    }

    val threadsState by viewModel.threadsState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()) {
        renderNavigation(
            onBackClick = onNavigateBack,
            content = ThreadsScreenSingletons.globalNavigationContent,
        )
        LoadingBox(state = threadsState, onRetry = {}) { threads ->
            if (threads.isEmpty()) {
                ThreadsScreenSingletons.threadsContent()
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(threads, key = { _, item -> item.uuid }) { index, item ->
                        ThreadRow(item) {
                            ThreadIntentFactory.createLauncher(context, viewModel.channelId, viewModel.managerId, item.chatType, item.chatId)
                                .start(item.rootMessageId)
                        }
                        if (index == threads.lastIndex) {
                            LaunchedEffect(item.uuid) { viewModel.fetchNextMessages() }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ThreadRow(item: ThreadSetItem, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            text = item.chatProfileItem?.name ?: item.chatId,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = item.rootMessageItem.plainText.orEmpty(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
