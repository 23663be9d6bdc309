/*
 * Serializable custom emoji holding a content type and image URLs in three sizes, with the other
 * EmojiEntity properties fixed at constant values.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.EmojiType
import kotlinx.serialization.Serializable

@Serializable
data class CustomEmoji(
    override val name: String,
    val contentType: String,
    val imageUrl: String,
    val imageUrlSmall: String,
    val imageUrlLarge: String,
) : EmojiEntity {

    /**
     * Keywords, text and type never vary, so emojis differ only by constructor fields.
     */
    override val keywords: List<String> = emptyList()

    override val text: String = ""

    override val type: EmojiType = EmojiType.Custom
}
