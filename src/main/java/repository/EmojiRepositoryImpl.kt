/*
 * Thin pass-through over a local snapshot source: reads return whatever snapshots that source
 * fetches, and saves hand one emoji entity straight to it unchanged.
 */
package repository

import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.model.local.EmojiSnapshot
import app.teamchat.repository.EmojiRepository as EmojiSnapshotDataSource

class EmojiRepositoryImpl(private val emojiSnapshotDataSource: EmojiSnapshotDataSource) :
    EmojiRepository {
    override suspend fun getEmojiSnapshots(): List<EmojiSnapshot> = emojiSnapshotDataSource.fetchEmojiSnapshots()

    override suspend fun saveEmoji(emoji: EmojiEntity) {
        emojiSnapshotDataSource.saveEmoji(emoji)
    }
}
