/*
 * Holds saved items, a nullable next value and translated messages in one value. Its items use
 * IndexedMessageItem from app.activities2, not the class in this package.
 */
package app.chat.message

import app.activities2.IndexedMessageItem
import com.dordavel.channel.desk.android.model.api.TranslatedMessage

data class SavedsResponseBundle(
    val items: List<IndexedMessageItem>,
    val next: String?,
    val translatedMessages: List<TranslatedMessage>,
)
