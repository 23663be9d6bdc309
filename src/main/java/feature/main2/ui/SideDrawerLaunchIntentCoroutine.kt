/*
 * Loads the current channel from the view model and launches the ChannelOpenIntentFactory launcher
 * for its id and name through the supplied callback.
 */
package feature.main2.ui

import android.content.Context
import android.content.Intent
import channelopen.ChannelOpenIntentFactory
import app.compose.w_2
import l.a_2

internal suspend fun sideDrawerLaunchIntentCoroutine(
	viewModel: MainSideDrawerViewModel,
	context: Context,
	callback: w_2<Intent, a_2>
) {
	val result = viewModel.loadCurrentChannel()
	val channelId = result.channelId
	val channelKey = result.channelName
	ChannelOpenIntentFactory.createLauncher(context, channelId, channelKey).launch(callback)
}
