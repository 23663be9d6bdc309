/*
 * Wraps a LiveMeet with its action, keyed "liveMeet_" plus its id; with no updatedAt, only the
 * Delete rule orders it.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.api.LiveMeet

data class LiveMeetPayload(
    override val socketMessageAction: MessageAction,
    val liveMeet: LiveMeet
): ActionPayload, SocketPayload {
    override val key: String
        get() = "liveMeet_${liveMeet.id}"
}
