/*
 * A serializable event type. _Unknown has no serial name, so it is encoded by its constant name.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.InstantMeetMessageEvent")
enum class MeetMessageType {
    @SerialName("instantMeetMessage")
    InstantMeetMessage,
    _Unknown
}
