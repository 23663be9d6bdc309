/*
 * Contract for message log entries; the self-bounded T lets update and applyMessage return the
 * implementing type itself.
 */
package log.content

import app.keys.CacheKey
import app.keys.Ref
import io.channel.desk.android.domain.model.Message

interface MessageLogContent<T : MessageLogContent<T>> : MessageItem2 {

    val label: String?
    val messageId: String
    val recipients: List<CacheKey>
    fun update(ref: Ref): T
    fun applyMessage(message: Message): T
}
