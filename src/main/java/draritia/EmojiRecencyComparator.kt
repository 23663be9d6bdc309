/*
 * Comparator over EmojiSnapshot recency values.
 */
package draritia

import io.channel.desk.android.domain.model.local.EmojiSnapshot

// Orders emojis by recency, highest first.
class EmojiRecencyComparator : Comparator<EmojiSnapshot> {
    override fun compare(o1: EmojiSnapshot, o2: EmojiSnapshot): Int {
        // Negating both values flips compareValues' ascending order, so recency 5 sorts before 2.
        return compareValues(-o1.recency, -o2.recency)
    }
}
