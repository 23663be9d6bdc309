/*
 * Holds the raw parts of one activity. Only uuid and indexedMessage are non-null. The chat type
 * and id, profile, message, described person and description may all be null.
 */
package activities2

import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.model.api.IndexedMessage
import io.channel.desk.android.domain.entity.PersonEntity2
import io.channel.desk.android.domain.enumerate.ChatType
import log.content.ChatMessageItem as ChatMessageItem2

data class ActivityPrototypeItem(
    val uuid: String,
    val chatType: ChatType?,
    val chatId: String?,
    val chatProfileItem: ChatProfileItem?,
    val messageId: String?,
    val chatMessageItem: ChatMessageItem2?,
    val indexedMessage: IndexedMessage,
    val descriptionPersonEntity: PersonEntity2?,
    val descriptionItem: ActivityDescription?
)
