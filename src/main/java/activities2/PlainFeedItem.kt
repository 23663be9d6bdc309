/*
 * Feed entry that carries only the uuid and indexedAt from FeedItem.
 */
package activities2

class PlainFeedItem(uuid: String, indexedAt: Long) : FeedItem(uuid, indexedAt)
