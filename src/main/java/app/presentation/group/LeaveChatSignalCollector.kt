/*
 * Turns every Unit emission into a null sent on the sink; each emit suspends until the channel
 * accepts it.
 */
package app.presentation.group

import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class LeaveChatSignalCollector(
    private val sink: SendChannel<Permission.Action?>
) : FlowCollector<@JvmSuppressWildcards Unit> {
    override suspend fun emit(value: @JvmSuppressWildcards Unit) {
        sink.send(null)
    }
}
