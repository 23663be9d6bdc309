/*
 * Loads the current channel, then calls DocumentLoungeLauncher.prepareLaunch with the channel's id
 * and name and launches what it returns.
 */
package feature.main2.ui

import android.content.Context
import app.lounge.launch.DocumentLoungeLauncher

internal suspend fun sideDrawerOpenIntegrationCoroutine(
	viewModel: MainSideDrawerViewModel,
	context: Context
) {
	val result = viewModel.loadCurrentChannel()
	val channelId = result.channelId
	val channelKey = result.channelName
	DocumentLoungeLauncher.prepareLaunch(context, channelId, channelKey).launch()
}
