/*
 * Opens the team chat screen for the view model's selected channel and manager, tagged with the
 * chosen section, with its result reported through the given launcher.
 */
package app.zalsania

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import io.channel.desk.android.domain.model.TeamChatSection
import teamchatlauncher.TeamChatActivityLauncher

internal suspend fun sendTeamChatCoroutine(
    viewModel: ZalsaNiaViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    section: TeamChatSection
) {
    // The first component is the channel id and the second the manager id, the same order the
    // other helpers here rely on.
    val (channelId, managerId) = viewModel.fetchDataState()
    TeamChatActivityLauncher.create(context, channelId, managerId).launch(launcher) {
        it.setSectionId(section.id)
    }
}
