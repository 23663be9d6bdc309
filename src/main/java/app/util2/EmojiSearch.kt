/*
 * Searches frequently used and regular emojis for a query and orders the matches. searchEmojis
 * filters both lists and drops any regular emoji whose name is already among the frequent matches.
 * It then sorts the combined list with compareEmojis. buildSortKey is a separate string key built
 * from a name and the query.
 */
package app.util2

import com.dordavel.channel.desk.android.model.etc.FrequentlyUsedEmoji
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.model.Emoji

object EmojiSearch {

    /**
     * When both emojis are frequently used, an exact match wins first. Among prefix matches the
     * higher recency wins, and then any prefix match wins. Otherwise an exact match wins. Two
     * prefix matches order by frequently used, then lower type index, then Emoji index. All
     * remaining pairs prefer frequently used, then a prefix match, then type index, then Emoji
     * index.
     */
    private fun compareEmojis(keyword: String, first: EmojiEntity, second: EmojiEntity): Int {
        if (first is FrequentlyUsedEmoji && second is FrequentlyUsedEmoji) {
            if (first.name == keyword) return -1
            if (second.name == keyword) return 1

            if (first.name.startsWith(keyword) && second.name.startsWith(keyword)) {
                if (first.recency > second.recency) return -1
                if (second.recency > first.recency) return 1
            }

            if (first.name.startsWith(keyword) && !second.name.startsWith(keyword)) return -1
            if (second.name.startsWith(keyword) && !first.name.startsWith(keyword)) return 1
        }

        if (first.name == keyword) return -1
        if (second.name == keyword) return 1

        if (first.name.startsWith(keyword) && second.name.startsWith(keyword)) {
            if (first is FrequentlyUsedEmoji && second !is FrequentlyUsedEmoji) return -1
            if (second is FrequentlyUsedEmoji && first !is FrequentlyUsedEmoji) return 1

            if (first.type.index < second.type.index) return -1
            if (second.type.index < first.type.index) return 1

            if (first is Emoji && second is Emoji) {
                return first.index.compareTo(second.index)
            }
            return 0
        }

        if (first is FrequentlyUsedEmoji && second !is FrequentlyUsedEmoji) return -1
        if (second is FrequentlyUsedEmoji && first !is FrequentlyUsedEmoji) return 1

        if (first.name.startsWith(keyword)) return -1
        if (second.name.startsWith(keyword)) return 1

        if (first.type.index < second.type.index) return -1
        if (second.type.index < first.type.index) return 1

        if (first is Emoji && second is Emoji) { // 상세 정렬 대상이 모두 Emoji가 된 이후에만 정렬이 필요함.
            return first.index.compareTo(second.index)
        }
        return 0
    }

    /**
     * The key starts with 0 when the query begins the name, ignoring case, and with 1 when it
     * appears later. For example, "Smile" with "mi" gives "1_smile", and a null name gives
     * "2_null".
     */
    fun buildSortKey(name: String?, query: String): String {
        return "${when (name?.indexOf(query, 0, ignoreCase = true)) {
            null -> 2
            0 -> 0
            else -> 1
        }}_${name?.lowercase()}"
    }

    fun searchEmojis(
        frequentlyEmojis: List<FrequentlyUsedEmoji>,
        emojis: List<Emoji>,
        query: String
    ): List<EmojiEntity> {
        // A one-character query keeps only case-sensitive prefix matches. Longer queries use each
        // entity's contains.
        val isChosung = query.length == 1

        val frequentlyStartWithEmojis =
            frequentlyEmojis.filter { it.name.startsWith(query, ignoreCase = false) }

        val searchedFrequentlyEmojis =
            (if (isChosung) frequentlyStartWithEmojis else frequentlyEmojis.filter { it.contains(query) })
                .associateBy { it.name }

        val startWithEmojis =
            emojis.filter { it.name.startsWith(query, ignoreCase = false) }

        val searchedEmojis =
            (if (isChosung) startWithEmojis else emojis.filter { it.contains(query) })
                .filter { !searchedFrequentlyEmojis.containsKey(it.name) }

        return (searchedFrequentlyEmojis.values + searchedEmojis)
            .sortedWith { first, second ->
                compareEmojis(query, first, second)
            }
    }
}
