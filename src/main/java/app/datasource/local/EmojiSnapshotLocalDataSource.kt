/*
 * Tracks how often each emoji is used, keyed by emoji name. Reads map every stored row to a domain
 * EmojiSnapshot. A save loads the existing snapshot for that name, or starts a new one, adds one
 * to its count and writes the result back.
 */
package app.datasource.local

import app.data.dao.EmojiDao
import app.entity.EmojiSnapshotEntity
import app.entity.toEmojiSnapshot
import app.entity.toEmojiSnapshotEntity
import app.teamchat.repository.EmojiRepository
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.model.local.EmojiSnapshot

class EmojiSnapshotLocalDataSource(private val emojiSnapshotDao: EmojiDao) : EmojiRepository {

    override suspend fun fetchEmojiSnapshots(): List<EmojiSnapshot> {
        return emojiSnapshotDao.getAll().map(EmojiSnapshotEntity::toEmojiSnapshot)
    }

    override suspend fun saveEmoji(emoji: EmojiEntity) {
        val snapshot = emojiSnapshotDao.getByName(emoji.name)?.toEmojiSnapshot()
            ?: EmojiSnapshot.newInstance(emoji)
        val newSnapshot = snapshot.incrementCount()
        emojiSnapshotDao.insert(newSnapshot.toEmojiSnapshotEntity())
    }
}
