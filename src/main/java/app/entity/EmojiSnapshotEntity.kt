/*
 * Holds one emoji's id, name, last update time and use count.
 */
package app.entity

data class EmojiSnapshotEntity(
    val id: String,
    val name: String,
    val lastUpdated: Long,
    val useCount: Int,
)
