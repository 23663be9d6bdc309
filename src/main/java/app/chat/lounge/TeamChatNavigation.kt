/*
 * Callable that navigates to the Team chat-list route for one chat, passing its id and its name as
 * the title query parameter.
 */
package app.chat.lounge

import androidx.navigation.NavHostController
import app.chat.ui.UserChatsChatState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class TeamChatNavigation(
    private val chat: UserChatsChatState,
    private val navigator: NavHostController
) : () -> Unit {
    fun openZalsaNia() {
        // The title travels as a query parameter, so it is URL-encoded.
        val encodedTitle = URLEncoder.encode(chat.chatName, StandardCharsets.UTF_8.name())
        // Only the title is escaped, and chatId goes in as is; for example, a name "A B" travels
        // as "A+B".
        val route = "userChatList?userChatListQuery=Team&userChatListId=${chat.chatId}&title=$encodedTitle"
        navigator.navigate(route)
    }

    override fun invoke() {
        openZalsaNia()
    }
}
