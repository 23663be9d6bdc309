/*
 * Draws the chat row at a given lazy-list index. It takes the row's state from the held list and
 * makes the row clickable, with 10 dp of horizontal padding.
 */
package app.chat.lounge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.UserChatsChatItem
import app.chat.ui.UserChatsChatState
import androidx.navigation.NavHostController

/**
 * The index must fall within invoke1; an index outside it throws when the list is read.
 */
class LoungeUserItemsRenderer(
    private val invoke1: List<UserChatsChatState>,
    private val invoke2: NavHostController,
) { @Composable operator fun invoke(scope: LazyItemScope, it: Int) {
    (invoke1[it] as UserChatsChatState).let { chat ->
        UserChatsChatItem(
            state = chat,
            modifier = Modifier
                .clickable(
                    onClick = remember(chat, invoke2) {
                        // Keyed on the chat and invoke2, remember keeps the same
                        // TeamChatNavigation across recompositions until either key changes.
                        TeamChatNavigation(
                            chat,
                            invoke2
                        )
                    }
                )
                .padding(horizontal = 10.dp)
        )
    }
} }
