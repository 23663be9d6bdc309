/*
 * Fetches the scheduled message count for the query under the fixed "team-chat" type and stores it
 * in the view model's mutableBadgeCount.
 */
package com.dordavel.channel.desk.android.feature.main2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class FetchScheduledCountCoroutine(
    private val viewModel: MainViewModel,
    private val query: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            val count = viewModel.scheduledMessageCountUseCase.invoke(query, "team-chat")
            // The count is written only on success, so a failed fetch leaves the previous badge
            // count in place.
            viewModel.mutableBadgeCount.value = count
            Unit
        }.onFailure { error ->
            // Cancellation is propagated; any other failure is ignored.
            if (error is CancellationException) throw error
        }
    }
}
