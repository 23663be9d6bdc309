/*
 * Reads the emoji snapshots that count how often each emoji has been used.
 */
package app.emoji

import io.channel.desk.android.domain.model.local.EmojiSnapshot
import repository.EmojiRepository

class EmojiSnapshotUseCase(private val emojiRepository: EmojiRepository) {
    suspend operator fun invoke(): List<EmojiSnapshot> = emojiRepository.getEmojiSnapshots()
}
