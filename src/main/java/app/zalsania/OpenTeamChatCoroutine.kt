/*
 * Opens the chosen section for the selected channel and manager, then clears the view model's UI
 * state once the launch call returns.
 */
package app.zalsania

import android.content.Context
import app.teamchat.section.SectionLauncherFactory
import io.channel.desk.android.domain.model.TeamChatSection

internal suspend fun openTeamChatCoroutine(
    viewModel: ZalsaNiaViewModel,
    context: Context,
    section: TeamChatSection
) {
    val (channelId, managerId) = viewModel.fetchDataState()
    SectionLauncherFactory.createLauncher(context, channelId, managerId).launch(section.id)
    viewModel.clearUiState()
}
