/*
 * Shared mutable lookup table of emojis keyed by name.
 */
package io.channel.desk.android.domain.model

/**
 * Emoji Map 객체.
 */
object EmojiMap {
    val emojiMap = hashMapOf<String, Emoji>()

    fun getEmoji(name: String?): Emoji? {
        // A null name returns null without a lookup.
        return name?.let { emojiMap[name] }
    }
}
