/*
 * Opens team chat info for the selected channel and manager, then clears the view model's UI
 * state.
 */
package app.zalsania

import android.content.Context
import teamchatinfo.TeamChatInfoLauncher

internal suspend fun openTeamChatInfoCoroutine(
    viewModel: ZalsaNiaViewModel,
    context: Context
) {
    val (channelId, managerId) = viewModel.fetchDataState()
    TeamChatInfoLauncher.create(context, channelId, managerId).launch()
    viewModel.clearUiState()
}
