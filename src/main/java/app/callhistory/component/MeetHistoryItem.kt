/*
 * Models one call history row. A Normal item carries the resolved chat, meet and profile details
 * needed to render it, while Unknown wraps only the raw MeetEventHistory. Both expose
 * meetEventHistory, so callers can read it without checking which variant they hold.
 */
package app.callhistory.component

import com.dordavel.channel.desk.android.model.api.MeetEventHistory
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType

sealed interface MeetHistoryItem {
    val meetEventHistory: MeetEventHistory

    data class Normal(
        override val meetEventHistory: MeetEventHistory,
        val callHistoryProfileType: CallHistoryProfileType,
        val chatType: ChatType,
        val chatId: String,
        val chatName: String,
        val meetId: String,
        val messageId: String,
        val callHistoryDescriptionType: CallHistoryDescriptionType,
        val meetType: MeetType,
        val meetMode: MeetMode,
        val createdAt: Long,
        val isPrivateMeet: Boolean,
        val isMissedCallHandled: Boolean,
        val userContactNumber: String? = null,
        val userId: String? = null,
        val userBlocked: Boolean? = null,
        val rawChannelCallNumber: String? = null
    ) : MeetHistoryItem {
        /**
         * These flags are derived once, at construction, from the event type and
         * isMissedCallHandled. For example, a missed event with isMissedCallHandled true gives
         * isMissed true and isMissedHandled true, while a non-missed event gives false for both
         * whatever the handled flag says.
         */
        val isMissed: Boolean = meetEventHistory.type.isMissed
        val isMissedHandled: Boolean = meetEventHistory.type.isMissed && isMissedCallHandled
        val isMissedDisplay: Boolean = meetEventHistory.type.isMissed
        val isMissedHandledDisplay: Boolean = meetEventHistory.type.isMissed && isMissedCallHandled
    }

    /**
     * Has no derived fields, so only meetEventHistory is available for this variant.
     */
    data class Unknown(
        override val meetEventHistory: MeetEventHistory
    ) : MeetHistoryItem
}
