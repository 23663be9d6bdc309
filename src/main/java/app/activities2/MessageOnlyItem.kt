/*
 * An IndexedMessageItem whose bundle lacked its chat or its message: only the indexed message.
 */
package app.activities2

import com.dordavel.channel.desk.android.model.api.IndexedMessage

data class MessageOnlyItem(
    override val indexedMessage: IndexedMessage,
) : IndexedMessageItem
