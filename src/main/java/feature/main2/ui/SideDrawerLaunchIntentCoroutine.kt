/*
 * Loads the current channel from the view model and launches the ChannelOpenIntentFactory launcher
 * for its id and name through the supplied callback.
 */
package feature.main2.ui

import android.content.Context
import android.content.Intent
import channelopen.ChannelOpenIntentFactory
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal suspend fun sideDrawerLaunchIntentCoroutine(
	viewModel: MainSideDrawerViewModel,
	context: Context,
	callback: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
	val result = viewModel.loadCurrentChannel()
	val channelId = result.channelId
	val channelKey = result.channelName
	ChannelOpenIntentFactory.createLauncher(context, channelId, channelKey).launch(callback)
}
