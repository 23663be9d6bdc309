/*
 * Loads the current channel and launches the BotIntentFactory launcher built from that channel's
 * id and name.
 */
package feature.main2.ui

import android.content.Context
import bot.BotIntentFactory

internal suspend fun sideDrawerOpenBotCoroutine(
	viewModel: MainSideDrawerViewModel,
	context: Context
) {
	val result = viewModel.loadCurrentChannel()
	val channelId = result.channelId
	val channelKey = result.channelName
	BotIntentFactory.createLauncher(context, channelId, channelKey).launch()
}
