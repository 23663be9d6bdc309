/*
 * Hosts SttAndParticipantsScreen in Compose, passing the activity's channel, manager, group and
 * meet fields to it, and filters which push events the activity handles.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import app.activity.base.bezierThemeContent as setComposeContent
import androidx.compose.runtime.remember
import com.dordavel.channel.desk.android.model.event.PushBus
import io.channel.desk.android.domain.enumerate.MeetType

class SttAndParticipantsActivity : SttActivityBase() {
    /**
     * Both lateinit fields must be assigned before onCreate composes the screen, or reading them
     * throws.
     */
    lateinit var rootMessageId: String
    var threadId: String? = null
    lateinit var meetType: MeetType

    // Ignores thread stream messages and stream messages of the current chat
    override fun canHandlePushBus(obj: PushBus): Boolean {
        val message = obj.message
        // eq is true when the message's chat type or chat id differs from this activity's
        // groupType and subtitle.
        val eq = groupType != message.chatType || subtitle != message.chatId
        // A chat stream message for another chat is still handled, but a thread stream message
        // never is.
        return !(message.isThreadStreamMessage() || (!eq && message.isChatStreamMessage()))
    }

    override fun onCreate(): Boolean {
        setComposeContent {
            val onBack = remember(this) { { finish() } }

            // Call and _Unknown open on the Content tab, while Team and Front open on
            // Participants.
            val meetCallContentTab = when(meetType) {
                MeetType.Call -> MeetCallContentTab.Content
                MeetType.Team, MeetType.Front -> MeetCallContentTab.Participants
                MeetType._Unknown -> MeetCallContentTab.Content
            }

            SttAndParticipantsScreen(
                channelId = channelId,
                managerId = managerId,
                chatType = groupType,
                chatId = subtitle,
                rootMessageId = rootMessageId,
                meetId = threadId,
                onBackPressed = onBack,
                meetType = meetType,
                tab = meetCallContentTab
            )
        }

        return true
    }
}
