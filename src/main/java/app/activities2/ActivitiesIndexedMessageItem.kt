/*
 * Bundles an IndexedMessage with its resolved Message and Chat, whether it is saved, and its
 * IndexedMessage.Type, as one IndexedMessageItem.
 */
package app.activities2

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Message

data class ActivitiesIndexedMessageItem(
    override val indexedMessage: IndexedMessage,
    val message: Message,
    val chat: Chat,
    val isSaved: Boolean,
    val indexedMessageType: IndexedMessage.Type,
) : IndexedMessageItem
