/*
 * Plain, non-serializable payload for a finished meet; every field may be null.
 */
package app.meet.model

import com.dordavel.channel.desk.android.model.error.ChannelError

data class MeetFinishEvent(
    val error: ChannelError?,
    val channelId: String?,
    val managerId: String?,
) : DataChannelPayload
