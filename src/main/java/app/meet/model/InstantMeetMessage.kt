/*
 * Serializable payload pairing message data with an event tag that defaults to _Unknown when
 * absent.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.DataChannelPayload.InstantMeetMessage")
data class InstantMeetMessage(
    val data: InstantMeetMessageData,
    val event: MeetMessageType = MeetMessageType._Unknown
) {
    /**
     * Text-only construction always tags the event as InstantMeetMessage.
     */
    constructor(plainText: String) : this(data = InstantMeetMessageData(plainText), event = MeetMessageType.InstantMeetMessage)

    /**
     * Read once from data at construction.
     */
    val plainText: String = data.plainText
}
