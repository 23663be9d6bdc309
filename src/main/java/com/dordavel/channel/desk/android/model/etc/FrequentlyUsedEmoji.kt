/*
 * Builds frequently used emoji entries by looking up a stored snapshot's name in EmojiRegistry and
 * pairing the registered emoji's name, keywords and text with the snapshot's recency. The private
 * constructor forces creation through newInstance, so every instance matches a registered emoji.
 */
package com.dordavel.channel.desk.android.model.etc

import app.util2.EmojiRegistry
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.enumerate.EmojiType
import io.channel.desk.android.domain.model.local.EmojiSnapshot

class FrequentlyUsedEmoji private constructor(
    override val name: String,
    override val keywords: List<String>?,
    override val text: String,
    val recency: Double,
) : EmojiEntity {

    /**
     * Fixed to Frequently for every instance, whatever type the registered emoji has.
     */
    override val type: EmojiType = EmojiType.Frequently

    companion object {

        /**
         * Returns null when the registry has no emoji with the snapshot's name, so snapshots of
         * unknown emoji are dropped.
         */
        fun newInstance(emojiSnapshot: EmojiSnapshot): FrequentlyUsedEmoji? {
            return EmojiRegistry.findEmoji(emojiSnapshot.name)?.let {
                FrequentlyUsedEmoji(
                    it.name,
                    it.keywords,
                    it.text,
                    emojiSnapshot.recency,
                )
            }
        }
    }
}
