/*
 * Turns each new-chat event into a chat launch. emit builds a launcher from ChatIntentFactory
 * using the activity, the channel manager's channel and manager ids, and the event's chat type and
 * chat id. It then applies Animation.None and Animation.Slide through withEnterExitAnimation and
 * fills the optional extras from the same event.
 */
package directchat

import androidx.activity.ComponentActivity
import app.extensions.withEnterExitAnimation
import app.group.StartChatActionWithNewChatEvent
import chat.intent.ChatIntentFactory
import chat.intent.ChatOptionalExtras
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import kotlinx.coroutines.flow.FlowCollector

class ChannelOpenCollector internal constructor(
    private val activity: ComponentActivity,
    private val channelManager: ChannelManagerEntity
) : FlowCollector<StartChatActionWithNewChatEvent> {
    /**
     * Writes the event's chat action and message id into the extras object that launchWith
     * supplies, overwriting any values already set there.
     */
    private fun configureExtra(event: StartChatActionWithNewChatEvent, extra: ChatOptionalExtras) {
        extra.setChatAction(event.chatAction)
        extra.setMessageId(event.messageId)
    }

    override suspend fun emit(value: StartChatActionWithNewChatEvent) {
        // Channel and manager come from the constructor and stay fixed for every event, while chat
        // type and chat id change with each emitted event.
        ChatIntentFactory.createLauncher(
            context = activity,
            channelId = channelManager.channelId,
            managerId = channelManager.managerId,
            chatType = value.chatType,
            chatId = value.chatId
        )
            .withEnterExitAnimation(Animation.None, Animation.Slide)
            .launchWith { configureExtra(value, it) }
    }
}
