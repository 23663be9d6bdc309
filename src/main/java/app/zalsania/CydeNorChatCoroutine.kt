/*
 * Opens group creation from the current activity, prefilled with the selected channel, the manager
 * and the picked section; the result returns through the launcher.
 */
package app.zalsania

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import creategroup.CreateGroupBuilder
import io.channel.desk.android.domain.model.TeamChatSection

internal suspend fun cydeNorChatCoroutine(
    viewModel: ZalsaNiaViewModel,
    activity: Activity?,
    section: TeamChatSection,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val channelInfo = viewModel.fetchDataState()
    // component1 and component2 give the channel id and manager id, as the destructuring in the
    // other helpers does.
    val channelId = channelInfo.component1()
    val managerId = channelInfo.component2()
    // With a null activity nothing is built or launched, and the call ends quietly.
    activity?.let {
        CreateGroupBuilder(it)
            .setChannelId(channelId)
            .setManagerId(managerId)
            .setInitialTeamChatSectionId(section.id)
            .launch(launcher)
    }
}
