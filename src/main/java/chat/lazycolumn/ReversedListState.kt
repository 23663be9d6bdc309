/*
 * Pairs a string key with a LazyListState for a message list drawn in reverse order.
 * findMessageItem reads the current layout to report which message is visible and at what offset.
 * The companion Saver stores only the scroll index and offset, so the key is not carried across
 * save and restore.
 */
package chat.lazycolumn

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import app.chat.state.FirstVisibleMessage
import log.content.MessageItem2
import log.content.MessageLogContent

internal class ReversedListState private constructor(val key: String, val lazyListState: LazyListState) {
    constructor(key: String, firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) : this(
        key = key,
        lazyListState = LazyListState(
            firstVisibleItemIndex = firstVisibleItemIndex,
            firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
        )
    )

    /**
     * Walks the visible items from the highest layout index down and returns the first one that
     * maps to a MessageLogContent, or null when none does, including when nothing is laid out.
     * Example: with 10 items, layout index 0 maps to items[9]; an index beyond the list gives null
     * from getOrNull and is skipped.
     */
    fun findMessageItem(items: List<MessageItem2>): FirstVisibleMessage? {
        for (info in lazyListState.layoutInfo.visibleItemsInfo.asReversed()) {
            // The list is laid out reversed, so map the visible index back to the items list.
            when (val messageState = items.getOrNull(index = items.size - info.index - 1)) {
                is MessageLogContent<*> -> return FirstVisibleMessage(
                    messageId = messageState.messageId,
                    offset = info.offset,
                    createdAt = messageState.createdAt,
                )
                else -> continue
            }
        }
        return null
    }

    companion object {
        val Saver = listSaver<ReversedListState, Int>(
            save = { state -> saveToList(state) },
            restore = { value -> restoreFromList(value) }
        )

        private fun SaverScope.saveToList(state: ReversedListState): List<Int> {
            return listOf(state.lazyListState.firstVisibleItemIndex, state.lazyListState.firstVisibleItemScrollOffset)
        }

        private fun restoreFromList(value: List<Int>): ReversedListState {
            return ReversedListState(
                key = "",
                firstVisibleItemIndex = value[0],
                firstVisibleItemScrollOffset = value[1],
            )
        }
    }
}
