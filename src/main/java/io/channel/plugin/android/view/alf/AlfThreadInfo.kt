/*
 * What has arrived of one ALF thread: its messages by id, and the deltas streamed for each message
 * id in arrival order. A message's plain text is its own plain text followed by its deltas' values
 * in index order.
 */
package io.channel.plugin.android.view.alf

import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.desk.android.domain.model.Delta

class AlfThreadInfo(
    val messageMap: HashMap<String, Message>,
    val deltaMap: HashMap<*, *>,
) {
    fun getPlainTextByMessageId(messageId: String): String? {
        val message = messageMap[messageId]
        val deltas = (deltaMap[messageId] as? List<*>).orEmpty().filterIsInstance<Delta>()
        if (message == null && deltas.isEmpty()) return null
        return message?.plainText.orEmpty() + deltas.sortedBy { it.index }.joinToString("") { it.value }
    }

    /** The text of the message that arrived last, as getPlainTextByMessageId gives it. */
    val latestPlainText: String?
        get() = (messageMap.values.maxByOrNull { it.createdAt ?: 0L }?.id ?: deltaMap.keys.lastOrNull() as? String)
            ?.let(::getPlainTextByMessageId)
}
