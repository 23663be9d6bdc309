/*
 * Reads the stored emoji use counts and turns the most used ones into frequently used emoji
 * entries, most used first.
 */
package emoji

import com.dordavel.channel.desk.android.model.etc.FrequentlyUsedEmoji
import repository.EmojiRepository

class FrequentEmojiSource(private val emojiRepository: EmojiRepository) {
    // The same 30 entries that the keyword search ranks first; snapshots of unknown emoji drop out.
    suspend fun getFrequentEmojis(): List<FrequentlyUsedEmoji> =
        emojiRepository.getEmojiSnapshots()
            .sortedByDescending { it.useCount }
            .take(30)
            .mapNotNull { FrequentlyUsedEmoji.newInstance(it) }
}
