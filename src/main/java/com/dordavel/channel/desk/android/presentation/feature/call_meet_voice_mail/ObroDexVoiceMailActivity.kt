/*
 * Hosts the call voice-mail screen inside the Bezier theme, feeding it identifiers from the base
 * activity plus its own message ids, and decides which push events to handle.
 */
package com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail

import app.activity.base.bezierThemeContent
import com.dordavel.channel.desk.android.model.event.PushBus

class ObroDexVoiceMailActivity : BaseObroDexVoiceMailActivity() {

    /**
     * Must be assigned before onCreate runs, since reading an unset lateinit property throws.
     */
    lateinit var rootMessageId: String
    var threadMessageId: String? = null

    override fun canHandlePushBus(obj: PushBus): Boolean {
        val message = obj.message
        // A message counts as this chat only when both its type and id match groupType and
        // subtitle.
        val isOtherChat = groupType != message.chatType || subtitle != message.chatId
        // Thread stream messages and chat stream messages of the chat shown here are not handled
        return !(message.isThreadStreamMessage() || (!isOtherChat && message.isChatStreamMessage()))
    }

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ObroDexVoiceMailScreen(
                channelId = channelId,
                managerId = managerId,
                chatType = groupType,
                chatId = subtitle,
                rootMessageId = rootMessageId,
                threadMessageId = threadMessageId,
                onBackPressed = ::finish
            )
        }
        return true
    }
}
