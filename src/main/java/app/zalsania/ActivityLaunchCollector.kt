/*
 * Opens a group screen for the selected channel whenever the view model emits a create-chat event.
 * The intent goes through the given result launcher, so the result returns to whoever registered
 * that launcher.
 */
package app.zalsania

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import creategroup.CreateGroupBuilder
import app.joingroup.JoinGroupIntentFactory
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityLaunchCollector(
    private val viewModel: ZalsaNiaViewModel,
    private val activity: Activity?,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleOpenChat(value)
    }

    private suspend fun handleOpenChat(isJoin: Boolean) {
        // Channel info is fetched before the activity check, so it is read even when nothing ends
        // up launched.
        val (channelId, channelName) = viewModel.fetchDataState()
        // Nothing is launched without an activity
        activity?.let { act ->
            if (isJoin) {
                JoinGroupIntentFactory
                    .createLaunchRequest(act, channelId, channelName)
                    .launch(launcher)
            } else {
                CreateGroupBuilder(act)
                    .setChannelId(channelId)
                    .setManagerId(channelName)
                    .launch(launcher)
            }
        }
    }
}
