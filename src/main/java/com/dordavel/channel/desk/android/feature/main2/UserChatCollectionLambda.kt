/*
 * Handles opened-call events from the activity's view model. For each event not yet handled, it
 * first navigates to the user chat list for that manager and then launches the chat screen for the
 * event's user chat.
 */
package com.dordavel.channel.desk.android.feature.main2

import chat.intent.ChatIntentFactory
import io.channel.desk.android.domain.enumerate.ChatType
import androidx.navigation.NavHostController
import android.net.Uri
import java.net.URLEncoder

class UserChatCollectionLambda(
    private val activity: MainActivity,
    private val navController: NavHostController
) {
    suspend operator fun invoke(){
        activity.mainViewModel.openedCallEvents.collect {
            // When getIfNotHandled gives null, the event is skipped without navigating or
            // launching anything.
            val data = it.getIfNotHandled() ?: return@collect
            // The route opens the Me list keyed by the event's manager id, titled with the
            // manager's name and flagged with openedCall. The name is encoded twice, because
            // navigation decodes it once and UserChatListScreen decodes it again.
            navController.navigate(
                "userChatList?userChatListQuery=Me&userChatListId=${data.managerId}&title=${Uri.encode(URLEncoder.encode(data.managerName, "UTF-8"))}&openedCall=true",
            )
            ChatIntentFactory
                .createLauncher(
                    activity,
                    data.channelId,
                    data.managerId,
                    ChatType.UserChat,
                    data.userChatId
                )
                .launch()
        }
    }
}
