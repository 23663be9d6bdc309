/*
 * Turns an activities page into the prototypes of the activity feed, and prototypes into the feed
 * items the screen shows. toFeedItems wraps every page entry in a prototype with a fresh UUID; the
 * person who mentioned or reacted is kept as the description's person, whose name arrives later.
 * toSortedFeedItems then makes chat-linked or plain items, newest first.
 */
package activities2

import app.activities.model.ActivitiesPage
import app.activities2.ActivitiesIndexedMessageItem
import com.dordavel.channel.desk.android.model.api.IndexedMessage
import com.dordavel.channel.desk.android.model.entity.person.name
import io.channel.desk.android.domain.entity.PersonEntityImpl
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Person
import java.util.UUID

fun ActivitiesPage.toFeedItems(): List<ActivityPrototypeItem> = items.map { item ->
    val indexedMessage = item.indexedMessage
    val hasPerson = indexedMessage.type == IndexedMessage.Type.Reacted ||
        indexedMessage.type == IndexedMessage.Type.Mentioned ||
        indexedMessage.type == IndexedMessage.Type.TeamMentioned
    when (item) {
        is ActivitiesIndexedMessageItem -> ActivityPrototypeItem(
            uuid = UUID.randomUUID().toString(),
            chatType = item.chat.chatType,
            chatId = item.chat.chatId,
            chatProfileItem = null,
            messageId = item.message.id,
            chatMessageItem = null,
            indexedMessage = indexedMessage,
            descriptionPersonEntity = if (hasPerson) {
                PersonEntityImpl(indexedMessage.personType, indexedMessage.personId)
            } else null,
            descriptionItem = indexedMessage.toDescription(null),
        )

        else -> ActivityPrototypeItem(
            uuid = UUID.randomUUID().toString(),
            chatType = null,
            chatId = null,
            chatProfileItem = null,
            messageId = null,
            chatMessageItem = null,
            indexedMessage = indexedMessage,
            descriptionPersonEntity = null,
            descriptionItem = null,
        )
    }
}

/**
 * A mention or reaction names its person once the person is known; until then there is no
 * description. A saved entry has the empty description and an entry of unknown type the
 * unspecified one.
 */
fun IndexedMessage.toDescription(persons: Map<Pair<PersonType, String>, Person>?): ActivityDescription? {
    val personName = persons?.get(personType to personId)?.name
    return when (type) {
        IndexedMessage.Type.Reacted -> personName?.let { ActivityDescription.Reaction(it) }
        IndexedMessage.Type.Mentioned, IndexedMessage.Type.TeamMentioned ->
            personName?.let { ActivityDescription.Mentioned(it) }
        IndexedMessage.Type.Saved -> ActivityDescription.Empty
        IndexedMessage.Type.Unknown -> ActivityDescription.Unspecified
    }
}

// Chat-linked entries are shown only while their chat and message are loaded and the message is
// not removed; entries without a chat become plain items.
fun List<ActivityPrototypeItem>.toSortedFeedItems(): List<FeedItem> = mapNotNull {
    if (it.chatType != null && it.chatId != null) {
        val chat = it.chatProfileItem
        val message = it.chatMessageItem
        if (chat != null && message != null && !message.removed) {
            ActivityChatItem(it.uuid, it.indexedMessage.indexedAt, chat, message, it.descriptionItem)
        } else null
    } else {
        PlainFeedItem(it.uuid, it.indexedMessage.indexedAt)
    }
}
    .sortedByDescending { it.indexedAt }
