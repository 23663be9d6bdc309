/*
 * Models the panel as loading, error, or loaded with an optional team, an optional assignee and a
 * follower list.
 */
package app.chat.panel

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Team

sealed interface PanelState {
    data object Loading : PanelState

    data class Loaded(
        val team: Team?,
        val assignee: Manager?,
        val followers: List<Manager>,
    ) : PanelState

    data object Error : PanelState
}
