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
import app.extensions.toPx
import chat.lazycolumn.ReversedListState
import chat.message.MessageItem

@Composable
fun rememberChatScrollState(
    state: ChatState,
    windowHeight: Float,
): ReversedListState {
    // Caps the height at 80% of the window: a windowHeight of 1000 gives 800.dp, which is then
    // turned into whole pixels.
    val maxWindowHeight = remember(windowHeight) { (windowHeight * 0.8f).dp }
    val maxWindowHeightPx = maxWindowHeight.toPx().toInt()
    // These holders are not saved and only the effects below write them, so while the initializer
    // runs they still hold the values from before the change.
    val currentScrollState = remember { mutableStateOf<ReversedListState?>(null) }
    val currentMessages = remember { mutableStateOf<List<MessageItem>>(emptyList()) }
    
    // Restored per chat; the previous state and messages are used to keep the scroll position.
    val scrollState = rememberSaveable(state.chatId, saver = ReversedListState.saver) {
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
    
    LaunchedEffect(state.messages) {
        currentMessages.value = state.messages
    }
    
    return scrollState
}
