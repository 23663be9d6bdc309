package feature.main2.ui

import android.content.Context
import app.ui.createchannel.CreateChannelIntentFactory

/**
 * Needs only a context: builds a CreateChannelIntentFactory launcher and launches it without
 * arguments.
 */
internal suspend fun sideDrawerHelpCoroutine(context: Context) {
	CreateChannelIntentFactory.createLauncher(context).launch()
}
