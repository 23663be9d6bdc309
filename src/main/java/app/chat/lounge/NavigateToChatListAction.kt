/*
 * Opens the assigned-chats list screen through a route built from the chat's id and encoded title.
 */
package app.chat.lounge

import java.net.URLEncoder

import androidx.navigation.NavHostController
import app.chat.ui.UserChatsChatState

class NavigateToChatListAction(private val chat: UserChatsChatState, private val navigator: NavHostController) : () -> Unit {
    fun navigateToUserChatList() {
        // Encoding keeps title characters from splitting the query, e.g. "Sales & Ops" becomes
        // "Sales+%26+Ops"; the id is inserted unencoded.
        val encodedKey = URLEncoder.encode(chat.chatName, Charsets.UTF_8.name())
        navigator.navigate("userChatList?userChatListQuery=Assigned&userChatListId=${chat.chatId}&title=$encodedKey")
    }

    override fun invoke() {
        navigateToUserChatList()
    }
}
