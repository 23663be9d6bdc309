/*
 * Wraps the latest team, assignee and manager list unchanged into a loaded panel state; any of
 * them may be null, for example when a chat has no team.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Team
import app.chat.panel.PanelState

class AssigneesPanelCombiner {
    public suspend operator fun invoke(
        t1: Team?,
        t2: Manager?,
        t3: List<Manager>?
    ): PanelState {
        return PanelState.LoadedState(
            team = t1,
            assignee = t2,
            managers = t3
        )
    }
}
