/*
 * Reacts to each section-creation event by launching the chat section create request, passing
 * true, for the channel selected at that moment.
 */
package app.zalsania

import android.content.Context
import chatsection.create.NordeTorLauncher
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessToastCollector(
    private val viewModel: ZalsaNiaViewModel,
    private val context: Context
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        handleSuccessToast()
    }

    /**
     * The emitted Unit carries no data, so the channel comes from the view model.
     */
    private suspend fun handleSuccessToast() {
        val (channelId, channelName) = viewModel.fetchDataState()
        NordeTorLauncher
            .createRequest(context, channelId, channelName)
            .start(true)
    }
}
