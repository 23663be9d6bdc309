/*
 * Channel action payload that can also carry a referenced channel operation. Its updatedAt and
 * channel_-prefixed key come only from the channel, never from that operation.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.ChannelOperation

data class ChannelPayload(
    override val socketMessageAction: MessageAction,
    val channel: Channel,
    val referChannelOperation: ChannelOperation?
) : ActionPayload {
    override val updatedAt: Long?
        get() = channel.updatedAt

    override val key: String
        get() = "channel_${channel.id}"
}
