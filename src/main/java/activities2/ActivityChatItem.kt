/*
 * A feed item, keyed by uuid and indexedAt, that pairs a chat profile and message with an optional
 * description.
 */
package activities2

import app.chat4.ChatProfileItem
import log.content.ChatMessageItem as ChatMessageItem2

class ActivityChatItem(
    uuid: String,
    indexedAt: Long,
    val chatProfileItem: ChatProfileItem,
    val chatMessageItem: ChatMessageItem2,
    val descriptionItem: ActivityDescription?
) : FeedItem(uuid, indexedAt)
