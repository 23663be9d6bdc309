/*
 * Turns one threads-screen load into a stream of LoadState values. It sends LoadingState, fetches
 * the first threads bundle, then runs a state machine built from an initial state, an action
 * producer and a reducer, and passes visible items out through IdleStateCollector. Any failure
 * other than cancellation ends with one ErrorState.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.extensions.syncFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import app.thread.ThreadSetItem
import app.thread.ThreadsMetadata

suspend fun ProducerScope<LoadState<List<ThreadSetItem>>>.loadThreadsState(viewModel: ThreadsViewModel, metadata: ThreadsMetadata) {
    val result = try {
        send(LoadingState)
        val bundle = viewModel.threadsRepository.fetchThreads(metadata.channelId, metadata.chatId, null)
        syncFlow(
            { viewModel.createInitialState(bundle) },
            { combineStates(viewModel, bundle, metadata) },
            { action, state -> state.reduceThreadsState(action) },
        ).collect(IdleStateCollector(this))
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the producer stops the load instead of being reported as an
        // ErrorState.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    // On success nothing is sent here, because the items have already gone out through the
    // collector.
    result.exceptionOrNull()?.let { send(ErrorState(it)) }
}
