/*
 * Holds a chat tag's id, key and channel id, all required.
 */
package app.entity

data class ChatTagOpenEntity(
    val id: String,
    val key: String,
    val channelId: String,
)
