/*
 * Opens the user search lounge. With no activity it returns at once; otherwise it fetches channel
 * info, passes chatId as the keyword and userName as the initial page type, and searches users
 * with the user chat command history type.
 */
package app.userchat.list

import android.app.Activity
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import io.channel.desk.android.domain.model.local.SearchCommandHistory

internal class SearchOpenCoroutine(val activity: Activity?, val viewModel: UserChatListViewModel) {
    suspend fun run() {
        if (activity == null) return
        val chat = viewModel.fetchDataState()
        SearchLoungeBuilder(activity).setChannelId(chat.channelId).setManagerId(chat.managerId).withSearchType(SearchLoungeType.User).withInitialPageType(SearchCommandHistory.Type.User.Chat).start()
    }
}
