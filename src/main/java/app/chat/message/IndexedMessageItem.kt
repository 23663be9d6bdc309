/*
 * Pairs an indexed message with its id so it satisfies MessageIdentity.
 */
package app.chat.message

import com.dordavel.channel.desk.android.model.api.IndexedMessage

class IndexedMessageItem(
    override val messageId: String,
    val indexedMessage: IndexedMessage
) : MessageIdentity
