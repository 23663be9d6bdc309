/*
 * Models a serialized meet message and derives which participant kinds took part and how long the
 * meet lasted, matching participants by substring on amassedPersons entries.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

@Serializable
data class MessageMeet(
    val id: String,
    val meetType: MeetType = MeetType._Unknown,
    val state: MessageMeetState = MessageMeetState.Unknown,
    val amassedPersons: List<String>?,
    @Serializable(with = RemoteAttachmentDeserializer::class)
    val recording: RemoteAttachment?,
    val call: MeetCall? = null,
    val front: MeetFront? = null,
    val roomStartedAt: Long,
    val meetEndedAt: Long?,
    val mode: MeetMode = MeetMode.Audio,
) {
    /**
     * A null amassedPersons counts as empty, so all three flags are false.
     */
    val isAlfTouched: Boolean = amassedPersons.orEmpty().any { it.contains("bot-ALF") || it.contains("bot-FRONTALF") }
    val isManagerTouched: Boolean = amassedPersons.orEmpty().any { it.contains("manager") }
    val isUserTouched: Boolean = amassedPersons.orEmpty().any { it.contains("user") }

    fun getDuration(): Long? {
        // Without an end time there is no duration.
        if (meetEndedAt == null) {
            return null
        }

        val call = this.call

        // Example: meetEndedAt 5000 with engagedAt 2000 gives 3000; with no call and roomStartedAt
        // 1000 gives 4000; a call lacking engagedAt gives null.
        return when {
            call?.engagedAt != null -> {
                meetEndedAt - call.engagedAt
            }
            this.call == null -> {
                meetEndedAt - roomStartedAt
            }
            else -> {
                null
            }
        }
    }
}
