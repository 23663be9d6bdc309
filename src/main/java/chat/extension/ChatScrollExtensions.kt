/*
 * Builds the scroll state for a reversed chat list, saved per chat id. Two effects copy the latest
 * scroll state and messages into plain holders after each composition, so when the chat id changes
 * the saveable initializer can still use the previous chat's values to pick a starting position.
 */
package chat.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.dp
import app.chat.state.ChatState
import androidx.compose.ui.platform.LocalDensity
import chat.lazycolumn.ReversedListState
import app.chat.state.FirstVisibleMessage
import app.chat.state.ScrollRequest
import log.content.MessageItem2
import log.content.MessageLogContent

@Composable
internal fun rememberChatScrollState(
    state: ChatState,
    windowHeight: Float,
): ReversedListState {
    // Caps the height at 80% of the window: a windowHeight of 1000 gives 800.dp, which is then
    // turned into whole pixels.
    val maxWindowHeight = remember(windowHeight) { (windowHeight * 0.8f).dp }
    val maxWindowHeightPx = with(LocalDensity.current) { maxWindowHeight.toPx() }.toInt()
    // These holders are not saved and only the effects below write them, so while the initializer
    // runs they still hold the values from before the change.
    val currentScrollState = remember { mutableStateOf<ReversedListState?>(null) }
    val currentMessages = remember { mutableStateOf<List<MessageItem2>>(emptyList()) }
    
    // Restored per chat; the previous state and messages are used to keep the scroll position.
    val scrollState = rememberSaveable(state.chatId, saver = ReversedListState.Saver) {
        // Null on first composition, so no previous message item is passed to
        // computeScrollPosition.
        val currentState = currentScrollState.value
        val scrollPosition = state.computeScrollPosition(
            maxWindowHeightPx,
            currentState?.findMessageItem(currentMessages.value)
        )
        ReversedListState(
            state.chatId,
            scrollPosition.first,
            scrollPosition.second,
        )
    }
    
    // Keyed on the key, so the holder is updated only when a different scroll state is produced.
    LaunchedEffect(scrollState.key) {
        currentScrollState.value = scrollState
    }
    
    LaunchedEffect(state.items) {
        currentMessages.value = state.items
    }
    
    return scrollState
}

/**
 * The first visible index and scroll offset a reversed list starts at: the message the scroll
 * request names, else the message that was visible before, else the bottom. Offsets are those of
 * the visible item, so the part above the viewport becomes the scroll offset, at most the window
 * height.
 */
private fun ChatState.computeScrollPosition(
    maxWindowHeightPx: Int,
    previous: FirstVisibleMessage?,
): Pair<Int, Int> {
    val (messageId, offset) = when (val request = initialScrollRequest) {
        is ScrollRequest.Anchored -> request.messageId to request.offset
        is ScrollRequest.Offset -> request.messageId to request.offset
        else -> (previous ?: return 0 to 0).let { it.messageId to it.offset }
    }
    val index = items.indexOfFirst { it is MessageLogContent<*> && it.messageId == messageId }
    if (index < 0) return 0 to 0
    return (items.size - 1 - index) to (-(offset ?: 0)).coerceIn(0, maxWindowHeightPx)
}
