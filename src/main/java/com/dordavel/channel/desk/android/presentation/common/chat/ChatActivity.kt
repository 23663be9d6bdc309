/*
 * Opens one chat and picks its screen by chat type: group, direct or user chat. The chat id comes
 * from subtitle, while messageId, chatAction and initialTeamChatSectionId are optional extras read
 * once during composition. The same chat type and id also decide which push bus messages this
 * activity passes on.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.compose.runtime.remember
import app.chat.action.ChatAction2
import chatentry.ChatEntryTracker
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.event.PushBus
import directchat.DirectChatScreen
import app.presentation.group.GroupScreen
import io.channel.desk.android.domain.enumerate.ChatType
import app.activity.base.bezierThemeContent
import app.userchat2.UserChatScreen

class ChatActivity : BaseChatActivity() {

    var messageId: String? = null
    var chatAction: ChatAction2? = null
    var initialTeamChatSectionId: String? = null

    /**
     * Rejects a push only when all three hold: same chat type, same chat id, and a chat stream
     * message; for example, a stream message for this open chat returns false, while the same
     * message for another chat id returns true.
     */
    override fun canHandlePushBus(obj: PushBus): Boolean {
        val message = obj.message

        return groupType != message.chatType ||
            subtitle != message.chatId ||
            !message.isChatStreamMessage()
    }

    override fun onCreate(): Boolean {
        setInheritShowWhenLocked(true)
        // Records the chat opening before any screen is composed.
        ChatEntryTracker.getInstance(this)
            .onChatOpened(channelId, managerId, subtitle, groupType)
        bezierThemeContent(edgeToEdge = true) {
            // Keyed on the activity, so every screen gets the same finish callback across
            // recompositions instead of a new lambda each time.
            val onAnimationFinished = remember(this) {
                { animation: Animation ->
                    finishWithAnimation(animation)
                }
            }
            when (groupType) {
                // Only the group screen receives initialTeamChatSectionId; the other chat types
                // ignore it.
                ChatType.Group -> GroupScreen(
                    chatId = subtitle,
                    messageId = messageId,
                    managerProps = chatAction,
                    containerId = initialTeamChatSectionId,
                    onFinish = onAnimationFinished,
                )

                ChatType.DirectChat -> DirectChatScreen(
                    chatId = subtitle,
                    messageId = messageId,
                    chatAction = chatAction,
                    onFinish = onAnimationFinished,
                )

                ChatType.UserChat -> UserChatScreen(
                    chatId = subtitle,
                    messageId = messageId,
                    bundle = chatAction,
                    onFinish = onAnimationFinished,
                )
            }
        }
        return true
    }
}
