/*
 * Extends the list-screen view with opening a chat by id, refreshing, and four string getters.
 */
package app.chat3

import items.contract.ListScreenView

interface ChatContract : ListScreenView {
    fun openChat(chatId: String)
    fun refreshChats()
    fun getChatId(): String
    fun getChatName(): String
    fun getLastMessage(): String
    fun getSubtitle(): String
}
