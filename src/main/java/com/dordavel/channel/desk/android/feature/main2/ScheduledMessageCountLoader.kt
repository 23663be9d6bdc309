/*
 * Loads the scheduled-message count for one channel's user chats and writes it into the view
 * model's mutable count, swallowing every failure except coroutine cancellation.
 */
package com.dordavel.channel.desk.android.feature.main2

import java.util.concurrent.CancellationException

internal class ScheduledMessageCountLoader(
    private val viewModel: MainViewModel,
    private val channelId: String,
) {
    suspend operator fun invoke() {
        try {
            val count = viewModel.scheduledMessageCountUseCase(
                channelId,
                "user-chat",
            )
            viewModel.mutableScheduledMessageCount.value = count
        } catch (error: CancellationException) {
            throw error
        } catch (_: Throwable) {
            // Failures are ignored; the previous count stays.
        }
    }
}
