/*
 * Turns each StartChatActionWithNewChatEvent into a chat screen launch. The event supplies the
 * chat type, chat id, action and message id. The channel and manager ids always come from the
 * channelManager fixed at construction.
 */
package app.presentation.group

import app.extensions.withEnterExitAnimation
import app.group.StartChatActionWithNewChatEvent
import androidx.activity.ComponentActivity
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ManagerSheetEmitter(
  private val snippetState: ComponentActivity,
  private val channelManager: ChannelManagerEntity,
) : FlowCollector<StartChatActionWithNewChatEvent> {

  override suspend fun emit(value: StartChatActionWithNewChatEvent) {
    // Animation.None and Animation.Slide are passed as the enter and exit pair. The launch block
    // then copies the event's action and message id onto the launched target.
    ChatIntentFactory.createLauncher(
      context = snippetState,
      chatType = value.chatType,
      chatId = value.chatId,
      channelId = channelManager.channelId,
      managerId = channelManager.managerId,
    ).withEnterExitAnimation(Animation.None, Animation.Slide).launchWith {
      it.setChatAction(value.chatAction)
      it.setMessageId(value.messageId)
    }

  }

}
