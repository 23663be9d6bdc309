/*
 * A piece of an ALF thread message that is still being written: the message as it stands and the
 * delta (an indexed chunk of a field) that arrived for it. Its id is the message's, and its root
 * is the thread's root message.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.desk.android.domain.model.Delta

class MessageDelta(
    val message: Message,
    val delta: Delta,
) {
    val id: String get() = message.id
    val rootMessageId: String? get() = message.rootMessageId
}
