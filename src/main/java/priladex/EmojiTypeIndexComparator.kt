/*
 * Orders EmojiType values by ascending index; the presenter sorts its tab categories with it.
 */
package priladex

import io.channel.desk.android.domain.enumerate.EmojiType

class EmojiTypeIndexComparator : Comparator<EmojiType> {
    override fun compare(emojiType0: EmojiType, emojiType1: EmojiType): Int {
        val compare: Int = compareValues(emojiType0.index, emojiType1.index)
        return compare
    }
}
