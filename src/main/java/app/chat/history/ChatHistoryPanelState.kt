/*
 * Defines the states the chat history panel can be in, built from the load result and read by the
 * panel composable; only Loaded carries data, with a nullable manager.
 */
package app.chat.history

import app.chat.history2.CalteVikDetail
import io.channel.desk.android.domain.model.Manager
import kotlinx.collections.immutable.ImmutableList

sealed interface ChatHistoryPanelState {
    data object Loading : ChatHistoryPanelState

    data object NotFound : ChatHistoryPanelState

    data object Error : ChatHistoryPanelState

    data class Loaded(
        val chatHistories: ImmutableList<CalteVikDetail>,
        val manager: Manager?,
        val allowPaid: Boolean,
        val isSeeAllButtonVisible: Boolean,
    ) : ChatHistoryPanelState
}
