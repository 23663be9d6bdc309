/*
 * Sealed common type for items that each wrap one IndexedMessage, so a `when` over it can be
 * exhaustive.
 */
package app.activities2

import com.dordavel.channel.desk.android.model.api.IndexedMessage

sealed interface IndexedMessageItem {
    val indexedMessage: IndexedMessage
}
