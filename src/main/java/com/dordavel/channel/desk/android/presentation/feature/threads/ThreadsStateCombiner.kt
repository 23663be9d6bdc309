/*
 * Feeds actions into the threads state machine. It reads the initial messages bundle and chats
 * from the current state, and requests the first page when no message ids are known. It then
 * starts concurrent observers that all send through this wrapper.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.thread5.ThreadsBundle
import app.extensions.ProducerScopeWrapper
import kotlinx.coroutines.launch
import app.thread.ThreadsMetadata
import app.thread.ThreadsScreenStatePrototype

suspend fun ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>.combineStates(viewModel: ThreadsViewModel, threadsBundle: ThreadsBundle, metadata: ThreadsMetadata) {
    val messagesBundle = getState().initMessagesBundle
    val initChats = getState().initChats
    if (messagesBundle.messageIds.isEmpty()) {
        send(ChatAction2.RequestNext)
    }
    launch { viewModel.observeMessages(metadata, messagesBundle, this@combineStates) }
    launch { viewModel.observeChats(initChats, metadata, this@combineStates) }
    // Called directly rather than launched, so it completes after the message and chat observers
    // start but before thread observation begins.
    viewModel.handleInitialBundle(threadsBundle, metadata.channelId)
    launch { viewModel.observeThreads(this@combineStates, metadata) }
    launch { viewModel.observeTranslations(this@combineStates) }
    launch { viewModel.observeUsers(this@combineStates) }
}
