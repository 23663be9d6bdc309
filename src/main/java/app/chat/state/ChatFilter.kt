/*
 * How a chat's message page is fetched, and where the page scrolls once loaded: at the manager's
 * last read position (None), the latest messages (Latest), around a message to highlight
 * (Highlight), around the first message that was visible before a reload (ChatFilterFrom), around
 * the message at a time (ChatFilterAll), or from the oldest message forward (ChatFilterAsc).
 * since is the message the page is loaded around ("both") and sortOrder the direction; "desc"
 * loads back from the newest message and "asc" forward. Each filter carries its own fetchKey, so
 * a page tells which request loaded it.
 */
package app.chat.state

import java.util.UUID

sealed class ChatFilter {
    open val since: String? get() = null
    open val limit: Int get() = PAGE_SIZE
    abstract val sortOrder: String
    abstract val scrollRequest: ScrollRequest
    val fetchKey: String = UUID.randomUUID().toString()

    /**
     * Whether the screen shows the loading state until the page arrives, rather than keeping the
     * current page on screen.
     */
    open fun requiresLoading(): Boolean = true

    data object None : ChatFilter() {
        override val sortOrder: String get() = "desc"
        override val scrollRequest: ScrollRequest get() = ScrollRequest.None
    }

    data object Latest : ChatFilter() {
        override val sortOrder: String get() = "desc"
        override val scrollRequest: ScrollRequest get() = ScrollRequest.None
    }

    /**
     * matchMessage makes the page scroll to the message and highlight it; force reloads through
     * the loading state.
     */
    data class Highlight(
        val messageId: String,
        val offset: Int?,
        val matchMessage: Boolean,
        val force: Boolean,
    ) : ChatFilter() {
        override val since: String get() = messageId
        override val sortOrder: String get() = "both"
        override val scrollRequest: ScrollRequest get() = ScrollRequest.Anchored(messageId, offset, matchMessage)
        override fun requiresLoading(): Boolean = force
    }

    data class ChatFilterFrom(val messageId: String, val offset: Int?) : ChatFilter() {
        override val since: String get() = messageId
        override val sortOrder: String get() = "both"
        override val scrollRequest: ScrollRequest get() = ScrollRequest.Offset(messageId, offset)
        override fun requiresLoading(): Boolean = false
    }

    data class ChatFilterAll(val time: Long) : ChatFilter() {
        override val sortOrder: String get() = "both"
        override val scrollRequest: ScrollRequest get() = ScrollRequest.None
    }

    data object ChatFilterAsc : ChatFilter() {
        override val sortOrder: String get() = "asc"
        override val scrollRequest: ScrollRequest get() = ScrollRequest.Bottom
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
