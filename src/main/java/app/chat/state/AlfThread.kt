/*
 * One ALF thread as it streams in: its messages by id and, per message id, the deltas received so
 * far. getContent joins a message's delta values in index order.
 */
package app.chat.state

import io.channel.desk.android.domain.model.Delta
import io.channel.desk.android.domain.model.Message

data class AlfThread(
    val messages: Map<String, Message>,
    val deltas: Map<String, List<Delta>>,
) {
    fun getContent(messageId: String): String? =
        deltas[messageId]?.sortedBy { it.index }?.joinToString("") { it.value }
}
