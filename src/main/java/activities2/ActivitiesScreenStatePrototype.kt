/*
 * Carries the raw prototype items next to the built feed items. It also holds the next value with
 * its canFetchNext flag and the initial messages bundle and chats.
 */
package activities2

import app.message.MessagesBundle
import io.channel.desk.android.domain.entity.Chat

data class ActivitiesScreenStatePrototype(
    val prototypeItems: List<ActivityPrototypeItem>,
    val items: List<FeedItem>,
    val next: String?,
    val canFetchNext: Boolean,
    val initMessagesBundle: MessagesBundle,
    val initChats: List<Chat>,
    val showNewActivities: Boolean
)
