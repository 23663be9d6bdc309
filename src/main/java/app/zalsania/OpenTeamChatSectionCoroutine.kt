/*
 * Opens section management for the selected channel and manager on the section the action carries,
 * then clears the UI state.
 */
package app.zalsania

import android.content.Context
import sectionmanagement.SectionManagementLauncher
import bottomsheet2.TeamChatSectionAction

internal suspend fun openTeamChatSectionCoroutine(
    viewModel: ZalsaNiaViewModel,
    context: Context,
    action: TeamChatSectionAction
) {
    val (channelId, managerId) = viewModel.fetchDataState()
    // The cast throws if action is any other TeamChatSectionAction, so callers must pass only
    // SectionManagement.
    SectionManagementLauncher.create(context, channelId, managerId)
        .launch((action as TeamChatSectionAction.SectionManagement).teamChatSection.id)
    viewModel.clearUiState()
}
