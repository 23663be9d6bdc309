/*
 * Suspends to fetch channel info, then launches the chat screen for the clicked item's chatId,
 * passing that info's chatId and userName and the enter-chat timing extras.
 */
package app.userchat.list

import android.app.Activity
import chat.intent.ChatIntentFactory as ChatIntent
import app.chat.state2.UserChatItemState
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * Opens the clicked user chat using the current channel info.
 */
internal suspend fun OpenChatCoroutine(activity: Activity, viewModel: UserChatListViewModel, item: UserChatItemState) {
    val chatInfo = viewModel.fetchDataState()
    ChatIntent.createLauncher(activity, chatInfo.channelId, chatInfo.managerId, ChatType.UserChat, item.chatId).launchWith(EnterChatExtraSetter.instance)
}
