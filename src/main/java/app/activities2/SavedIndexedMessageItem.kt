/*
 * An IndexedMessageItem that carries the indexed message with its resolved Message and Chat, but
 * no saved flag or type.
 */
package app.activities2

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message

data class SavedIndexedMessageItem(
    override val indexedMessage: IndexedMessage,
    val message: Message,
    val chat: Chat,
) : IndexedMessageItem
