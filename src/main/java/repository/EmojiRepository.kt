/*
 * Saving takes an EmojiEntity, while reads return a list of EmojiSnapshot models.
 */
package repository

import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.model.local.EmojiSnapshot

/**
 * Interface [EmojiRepository] for saving emoji and reading emoji snapshots.
 */
interface EmojiRepository {

    suspend fun saveEmoji(emoji: EmojiEntity)

    suspend fun getEmojiSnapshots(): List<EmojiSnapshot>
}
