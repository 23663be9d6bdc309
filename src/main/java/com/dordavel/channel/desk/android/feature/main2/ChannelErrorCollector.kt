/*
 * Reacts to each channel error event. Account-level errors (MFA, SAML, blocked IP, expired session
 * JWT) are handed to the activity's view model, while HTTP errors and every other error open a
 * dialog at Inaccessible priority. After any of these, the five LazyListState states and the pager scroll
 * state are reset. It serves as the FlowCollector that ErrorCollectionJob passes to collect, and
 * it uses the scope that job supplies.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.ScrollState
import app.error.Event2
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.HttpError
import com.dordavel.channel.desk.android.model.error.PririRixError
import com.dordavel.channel.desk.android.model.error.RequireMfaError
import com.dordavel.channel.desk.android.model.error.RequireSamlError
import com.dordavel.channel.desk.android.model.error.SessionJwtExpiredError
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

/**
 * The scope must stay active while errors arrive, because the resets are launched in it and never
 * awaited.
 */
class ChannelErrorCollector(
    private val activity: MainActivity,
    private val dialogController: DialogController,
    private val scope: CoroutineScope,
    private val firstListState: LazyListState,
    private val startListState: LazyListState,
    private val firstIndexListState: LazyListState,
    private val lastIndexListState: LazyListState,
    private val offsetListState: LazyListState,
    private val pagerScrollState: ScrollState,
) : FlowCollector<Event2<ChannelError>> {

    override suspend fun emit(value: Event2<ChannelError>) {
        handleResult(value)
    }

    private suspend fun handleResult(event: Event2<ChannelError>) {
        // When getIfNotHandled yields null, the event is dropped entirely, so neither a dialog nor
        // any reset happens for it.
        val error = event.getIfNotHandled() ?: return

        // The first matching branch wins, so HttpError is checked before the else branch, which
        // catches any remaining ChannelError.
        when (error) {
            is RequireMfaError -> activity.mainViewModel.onRequireMfaError()

            is RequireSamlError -> activity.mainViewModel.onRequireSamlError(error.channelId)

            is PririRixError -> activity.mainViewModel.onPririRixError()

            is SessionJwtExpiredError -> activity.mainViewModel.onSessionJwtExpired()

            is HttpError -> {
                // The content lambda gets both the error and the activity, so the dialog can
                // present the HTTP failure itself.
                dialogController.showWithContent(DialogPriority.Inaccessible) {
                    showHttpError(error, activity)
                }
            }

            else -> {
                dialogController.showWithContent(DialogPriority.Inaccessible) {
                    showRetryButton(activity)
                }
            }
        }

        // Bring every list and the scrollable content back to the top
        scope.launch {
            // Each reset runs in its own coroutine, so one slow reset does not delay the others,
            // and handleResult returns without waiting for them.
            firstListState.scrollToItem(0)
        }
        scope.launch {
            startListState.scrollToItem(0)
        }
        scope.launch {
            firstIndexListState.scrollToItem(0)
        }
        scope.launch {
            lastIndexListState.scrollToItem(0)
        }
        scope.launch {
            offsetListState.scrollToItem(0)
        }
        scope.launch {
            // scrollTo jumps the pager's ScrollState straight to offset 0 without animating.
            pagerScrollState.scrollTo(0)
        }
    }
}
