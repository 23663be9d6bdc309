/*
 * Loads the current channel, then launches the InviteManagerIntentFactory launcher for its id and
 * name; unlike the callback variants, launch here takes no arguments.
 */
package feature.main2.ui

import android.content.Context
import app.invite2.InviteManagerIntentFactory

internal suspend fun sideDrawerOpenChannelCoroutine(
	viewModel: MainSideDrawerViewModel,
	context: Context
) {
	val result = viewModel.loadCurrentChannel()
	val channelId = result.channelId
	val channelKey = result.channelName
	InviteManagerIntentFactory.createLauncher(context, channelId, channelKey).launch()
}
