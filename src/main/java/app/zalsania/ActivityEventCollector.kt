/*
 * Opens each chat the view model asks for, once per event, from the given activity with the
 * channel and manager selected at that moment. Nothing opens without an activity.
 */
package app.zalsania

import android.app.Activity
import app.error.Event2
import chat.intent.ChatIntentFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ActivityEventCollector(
    private val activity: Activity?,
    private val scope: CoroutineScope,
    private val viewModel: ZalsaNiaViewModel
) : FlowCollector<Event2<ZalsaNiaViewModel.ChatTypeAndId>> {

    override suspend fun emit(value: Event2<ZalsaNiaViewModel.ChatTypeAndId>) {
        val (chatType, chatId) = value.getIfNotHandled() ?: return
        val act = activity ?: return
        scope.launch {
            val (channelId, managerId) = viewModel.fetchDataState()
            ChatIntentFactory.createLauncher(act, channelId, managerId, chatType, chatId).launch()
        }
    }
}
