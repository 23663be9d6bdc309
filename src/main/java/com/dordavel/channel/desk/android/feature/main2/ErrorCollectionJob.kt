/*
 * Connects the view model's error events to a ChannelErrorCollector. Each raw event becomes a
 * ChannelError wrapped in a new Event2, which is then handed to a collector built from the dialog
 * controller, list states and pager scroll state that this class holds.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.ScrollState
import app.error.Event2
import com.dordavel.channel.desk.android.model.error.ChannelError
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import androidx.compose.foundation.lazy.LazyListState

class ErrorCollectionJob(
    private val activity: MainActivity,
    private val dialogController: DialogController,
    private val firstListState: LazyListState,
    private val startListState: LazyListState,
    private val firstIndexListState: LazyListState,
    private val lastIndexListState: LazyListState,
    private val offsetListState: LazyListState,
    private val pagerScrollState: ScrollState,
) {
    /**
     * As an extension on CoroutineScope, it must be called with a receiver scope, and that scope
     * becomes the collector's scope for the reset coroutines. The call suspends until the flow
     * ends or the scope is cancelled.
     */
    suspend fun CoroutineScope.collectErrors() {
        activity.mainViewModel
            .errorEvents()
            .asFlow()
            .map {
                // Only the incoming event's payload is kept; the new Event2 wrapper is what
                // ChannelErrorCollector checks for being already handled.
                Event2(ChannelError.newInstance(it.peekContent()))
            }
            .collect(
                ChannelErrorCollector(
                    activity = activity,
                    dialogController = dialogController,
                    scope = this,
                    firstListState = firstListState,
                    startListState = startListState,
                    firstIndexListState = firstIndexListState,
                    lastIndexListState = lastIndexListState,
                    offsetListState = offsetListState,
                    pagerScrollState = pagerScrollState,
                )
            )
    }
}
