/*
 * An entry of the activities feed, keyed by uuid and indexedAt.
 * - [ActivityChatItem]: an activity with its chat profile and message.
 * - [PlainFeedItem]: an entry with only the uuid and indexedAt.
 */
package activities2

sealed class FeedItem(val uuid: String, val indexedAt: Long)
