/*
 * Renders one chat row in a lazy list. On tap, it builds a userChatList route from the chat's id
 * and its URL-encoded name, and passes that route to navigator.navigate.
 */
package app.chat.lounge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.UserChatsChatItem
import app.chat.ui.UserChatsChatState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import androidx.navigation.NavHostController

class UserChatsLoungeItemContent(
    private val chat: UserChatsChatState,
    private val navigator: NavHostController
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Because clickable comes before padding, the tap area also covers the 10dp horizontal
        // padding.
        val rowModifier = Modifier
            .clickable(onClick = { openUserChatList(chat, navigator) })
            .padding(horizontal = 10.dp)

        UserChatsChatItem(
            state = chat,
            modifier = rowModifier
        )
    }

    private fun openUserChatList(
        chat: UserChatsChatState,
        navigator: NavHostController
    ) {
        // Encoding stops characters such as & or = in the name from splitting the query. For
        // example, "Team A&B" becomes "Team+A%26B".
        val encodedTitle = URLEncoder.encode(chat.chatName, StandardCharsets.UTF_8.name())
        navigator.navigate(
            "userChatList?userChatListQuery=Me&userChatListId=${chat.chatId}&title=$encodedTitle"
        )
    }
}
