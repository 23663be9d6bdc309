/*
 * Opens the scheduled-message-list micro app for the channel and manager the view model currently
 * reports. The screen is titled with the localized scheduled-messages title.
 */
package app.chat.lounge

import android.content.Context
import microapp.launch.MicroAppIntentFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.webrequest.MicroAppRequest

class ScheduledMessageListContinuation(
    private val viewModel: UserChatsLoungeViewModel,
    private val ctx: Context,
) {
    suspend operator fun invoke() {
        // The channel id is used twice: once to build the intent, and again as channel_id in the
        // request, next to a fixed user-chat scope.
        viewModel.getCurrentManager().let { (currentChannelId, currentManagerId) ->
            MicroAppIntentFactory.createLauncher(
                context = ctx,
                channelId = currentChannelId,
                managerId = currentManagerId
            ).launch(
                title = resolveString(Defaults.scheduledMessages().title(), ctx),
                microAppRequest = MicroAppRequest(
                    version = "v2",
                    microAppId = "scheduled-message-list",
                    extraRequest = mutableMapOf(
                        "channel_id" to currentChannelId,
                        "scope" to "user-chat"
                    )
                )
            )
        }
    }
}
