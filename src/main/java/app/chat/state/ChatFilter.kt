/*
 * How a chat's message page is fetched, and where the page scrolls once loaded: at the manager's
 * last read position (None), the latest messages (Latest), around a message to highlight
 * (Highlight), around the first message that was visible before a reload (ChatFilterFrom), around
 * the message at a time (ChatFilterAll), or from the oldest message forward (ChatFilterAsc).
 */
package app.chat.state

sealed class ChatFilter {
    /**
     * Whether the screen shows the loading state until the page arrives, rather than keeping the
     * current page on screen.
     */
    open fun requiresLoading(): Boolean = true

    data object None : ChatFilter()

    data object Latest : ChatFilter()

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
        override fun requiresLoading(): Boolean = force
    }

    data class ChatFilterFrom(val messageId: String, val offset: Int?) : ChatFilter() {
        override fun requiresLoading(): Boolean = false
    }

    data class ChatFilterAll(val time: Long) : ChatFilter()

    data object ChatFilterAsc : ChatFilter()
}
