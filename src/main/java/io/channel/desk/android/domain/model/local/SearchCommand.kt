/*
 * Pairs one search key with its chosen values and renders them as a bubble label, a query filter
 * string or a list of raw values.
 */
package io.channel.desk.android.domain.model.local

import io.channel.desk.android.domain.serialization.serializer.SearchCommandKeySerializer
import kotlinx.serialization.Serializable

@Serializable
data class SearchCommand(
    @Serializable(with = SearchCommandKeySerializer::class)
    val key: SearchCommandKey,
    val values: List<SearchCommandValue>
) {
    fun convertToDisplayValue(): String {
        // Three values give the first displayValue plus " +2", and no values give an empty string.
        val otherBubble = values.size - 1
        val otherBubbleStr = if (otherBubble > 0) {
            " +${otherBubble}"
        } else ""
        return (values.firstOrNull()?.displayValue ?: "") + otherBubbleStr
    }

    fun mapToQueryFilter(): String {
        // For example, two values a and b give "k:a k:b" when the key's key is k.
        return values.joinToString(" ") { "${key.key}:${it.value}" }
    }

    fun mapToUse(): List<String> {
        return values.map { it.value }
    }
}
