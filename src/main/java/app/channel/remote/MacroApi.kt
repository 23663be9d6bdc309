/*
 * Declares suspend calls for macros: bookmarks per channel, search by a list of queries with a
 * limit, the macro list for one chat, and reporting which recommended commands were used on a
 * message.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.MacroBookmarksResponse
import com.dordavel.channel.desk.android.model.response.MacroListResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface MacroApi {

  // Get macro bookmarks
  suspend fun getMacroBookmarks(channelId: String): MacroBookmarksResponse
  // Search macros
  suspend fun searchMacros(channelId: String, queries: List<String>, limit: Int): MacroListResponse
  // Get macros using channelID, chatType, chatID
  suspend fun getMacros2(channelId: String, chatType: ChatType, chatId: String): MacroListResponse

  /**
   * Returns nothing. The recommended and used command id lists are both sent for the same message.
   */
  suspend fun reportMacroCommandUsage(
    channelId : String,
    chatType : ChatType,
    chatId : String,
    messageId : String,
    recommendedCommandIds : List<String>?,
    usedCommandIds : List<String>?
  )
}
