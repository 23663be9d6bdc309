/*
 * Loads the current channel and launches the PluginIntentFactory launcher, passing the channel's
 * name as the key argument.
 */
package feature.main2.ui

import android.content.Context
import plugin.PluginIntentFactory

internal suspend fun sideDrawerOpenPluginCoroutine(
	viewModel: MainSideDrawerViewModel,
	context: Context
) {
	val result = viewModel.loadCurrentChannel()
	val channelId = result.channelId
	val channelKey = result.channelName
	PluginIntentFactory.createLauncher(context, channelId, channelKey).launch()
}
