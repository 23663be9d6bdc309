/*
 * Draws the chat at a given position in a lazy list, and a tap on it opens the Queued chat-list
 * screen for that chat.
 */
package app.chat.lounge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.chat.ui.UserChatsChatItem
import app.chat.ui.UserChatsChatState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class LazyItemRenderer(
    private val chats: List<UserChatsChatState>,
    private val navigator: NavHostController
) {
    @Composable
    fun renderItem(item: LazyItemScope, index: Int) {
        // index must lie within chats; otherwise the lookup throws.
        val chat = chats[index]
        // The handler captures this row's chat, so each row navigates with its own id and its
        // URL-encoded name as the title.
        val onClick = fun() {
            val encodedTitle = URLEncoder.encode(chat.chatName, StandardCharsets.UTF_8.name())
            val route = "userChatList?userChatListQuery=Queued&userChatListId=${chat.chatId}&title=$encodedTitle"
            navigator.navigate(route)
        }
        // clickable comes before padding, so the tap area also covers the 10dp horizontal inset.
        UserChatsChatItem(
            state = chat,
            modifier = Modifier.clickable(onClick = onClick)
                .padding(horizontal = 10.dp)
        )
    }
}
