/*
 * Channel-operation action payload whose updatedAt follows the operation and whose key is
 * channelOperation_ followed by the operation id.
 */
package app.socket.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.model.ChannelOperation

data class ChannelOperationPayload(
    override val socketMessageAction: MessageAction,
    val channelOperation: ChannelOperation
) : ActionPayload {
    override val updatedAt: Long?
        get() = channelOperation.updatedAt

    override val key: String
        get() = "channelOperation_${channelOperation.id}"
}
