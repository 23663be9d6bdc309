/*
 * Represents a meet request outcome: no failure, a server error tied to channel and manager ids,
 * or a message-only failure.
 */
package app.meet.request

import com.dordavel.channel.desk.android.model.error.ChannelError

sealed interface MeetRequestFailure {
    data object NoFailure : MeetRequestFailure
    data class ServerError(
        val channelId: String,
        val managerId: String,
        val channelError: ChannelError,
    ) : MeetRequestFailure
    class UnknownFailure(
        val message: String,
    ) : MeetRequestFailure
}
