/*
 * Lists every state the sent-messages panel can show; SentMessageHistoriesPanel builds one from a
 * LoadState and renders it.
 */
package app.chat.history

import com.dordavel.channel.desk.android.model.api.PostLog
import kotlinx.collections.immutable.ImmutableList

sealed interface PanelState {
    data object Loading : PanelState
    data object NotFound : PanelState
    data object Error : PanelState
    data class Loaded(val postLogs: ImmutableList<PostLog>, val isSeeAllButtonVisible: Boolean) : PanelState
}
