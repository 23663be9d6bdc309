/*
 * Declares emoji storage that returns every EmojiSnapshot at once and updates a single
 * EmojiEntity.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.model.local.EmojiSnapshot

interface EmojiRepository {
    suspend fun fetchEmojiSnapshots(): List<EmojiSnapshot>

    suspend fun saveEmoji(emoji: EmojiEntity)
}
