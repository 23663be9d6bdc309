/*
 * Tracks how often an emoji was used and when, and gives it a score; recording another use returns
 * a new copy instead of changing this one.
 */
package io.channel.desk.android.domain.model.local

import io.channel.desk.android.domain.entity.EmojiEntity

import java.util.UUID
import kotlin.math.pow

data class EmojiSnapshot(
    val id: String = UUID.randomUUID().toString(),

    val name: String,
    val lastUpdated: Long,
    val useCount: Int // 총 횟수
) {
    companion object {
        fun newInstance(emoji: EmojiEntity) = EmojiSnapshot(
            name = emoji.name,
            lastUpdated = 0,
            useCount = 0
        )
    }

    /**
     * The score is useCount divided by the squared milliseconds since lastUpdated, so 4 uses 2000
     * ms ago give 4 / 4,000,000 = 0.000001.
     */
    val recency: Double get() = useCount / (System.currentTimeMillis() - lastUpdated).toDouble().pow(2)

    fun incrementCount(): EmojiSnapshot {
        val newCount = useCount + 1
        return copy(lastUpdated = System.currentTimeMillis(), useCount = newCount)
    }
}
