/*
 * Serializable channel tag record; when decoded, a missing description or colorVariant falls back
 * to its default.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.TagColor
import kotlinx.serialization.Serializable

@Serializable
data class UserTag(
    val name: String,
    val key: String,
    val channelId: String,
    val description: String = "",
    val colorVariant: TagColor = TagColor.Normal,
    val updatedAt: Long,
)
