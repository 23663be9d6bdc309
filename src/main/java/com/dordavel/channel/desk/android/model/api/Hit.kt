/*
 * Holds one search hit: its index, the matched message and its highlight, ordered by message
 * creation time and shown as highlighted or plain text.
 */
package com.dordavel.channel.desk.android.model.api

import app.extensions.orDefault
import io.channel.desk.android.domain.entity.SearchItem
import io.channel.desk.android.domain.model.Message
import kotlinx.serialization.Serializable
import app.util2.ChainedComparator

@Serializable
class Hit : SearchItem<Hit> {
    val index: String? = null
    val source: Message? = null
    private val highlight: HighLight? = null

    /**
     * Hits compare by their source messages' createdAt values.
     */
    override fun compareTo(other: Hit): Int = ChainedComparator.of(source?.createdAt, other.source?.createdAt)
        .addComparator { value1: Long, value2: Long -> value1.compareTo(value2) }
        .compare()

    /**
     * Prefers the highlighted excerpt, with the message content, or an empty string, passed as the
     * fallback.
     */
    val searchedText: CharSequence
        get() {
            val highlight = highlight?.highlightedText
            val eventContent = source?.messageContentText
            return highlight.orDefault(eventContent ?: "")
        }
}
