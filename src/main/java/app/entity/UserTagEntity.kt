/*
 * Holds one channel user tag: its name, key, description, color variant and update time.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.TagColor

data class UserTagEntity(
    val name: String,
    val key: String,
    val channelId: String,
    val description: String,
    val colorVariant: TagColor,
    val updatedAt: Long
)
