/*
 * Opens the assigned-chats list screen through a route built from the chat's id and encoded title.
 */
package app.chat.lounge

import java.net.URLEncoder

import androidx.navigation.NavHostController
import loungemodel.UserChatList

class NavigateToChatListAction(private val chat: UserChatList, private val navigator: NavHostController) {
    fun navigateToUserChatList() {
        // Encoding keeps title characters from splitting the query, e.g. "Sales & Ops" becomes
        // "Sales+%26+Ops"; the id is inserted unencoded.
        val encodedKey = URLEncoder.encode(chat.title, Charsets.UTF_8.name())
        navigator.navigate("userChatList?userChatListQuery=Assigned&userChatListId=${chat.id}&title=$encodedKey")
    }
}
