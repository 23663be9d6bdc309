/*
 * Builds a join-group launch request for the view model's selected channel, sends it through an
 * activity-result launcher with one chat section's id attached, and then clears the view model's
 * UI state.
 */
package app.zalsania

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.joingroup.JoinGroupIntentFactory
import io.channel.desk.android.domain.model.TeamChatSection

class TeamChatSectionCoroutine(
    private val viewModel: ZalsaNiaViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val section: TeamChatSection
) {
    suspend fun start() {
        val channelInfo = viewModel.fetchDataState()
        val request = JoinGroupIntentFactory.createLaunchRequest(
            context = context,
            channelId = channelInfo.channelId,
            managerId = channelInfo.managerId
        )
        // The trailing block configures the request before it is launched, so the section id is
        // part of what the launcher receives.
        request.launchWithExtra(launcher) {
            it.setSectionId(section.id)
        }
        // Cleared only after the launch call returns. A failure inside launch skips this step.
        viewModel.clearUiState()
    }
}
