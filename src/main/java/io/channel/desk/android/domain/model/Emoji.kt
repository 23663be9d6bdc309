/*
 * Holds one emoji's name, optional keywords, text, index and category key as an EmojiEntity.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.EmojiType

data class Emoji(
    override val name: String,
    override val keywords: List<String>?,
    override val text: String,
    val index: Int,
    val categoryKey: String,
) : EmojiEntity {
    /**
     * Derived from categoryKey on every read rather than stored.
     */
    override val type: EmojiType
        get() = EmojiType.fromCategoryKey(categoryKey)
}
