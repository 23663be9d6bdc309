/*
 * Wraps an indexed message with an id, exposed through MessageIdentity.
 */
package app.chat.message

import com.dordavel.channel.desk.android.model.api.IndexedMessage

class IndexedMessageWrapper(
    override val messageId: String,
    val indexedMessage: IndexedMessage,
) : MessageIdentity
