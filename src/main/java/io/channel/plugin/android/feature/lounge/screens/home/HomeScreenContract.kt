/*
 * Contract between the lounge home screen and its presenter. View methods are callbacks the
 * presenter makes with load states, fetched URLs, chat and contact lists, widget installations and
 * action results. Presenter methods are the requests the view makes to load data, trigger widgets,
 * handle web app events, mark everything read and leave chats.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import io.channel.desk.android.domain.model.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import com.dordavel.channel.desk.android.model.loading.LoadState

internal interface HomeScreenContract {
    interface View {
        fun onConnectFetch(url: String)
        fun onWamCloseHandled()
        fun onWebActionHandled(url: String)
        fun onWamActionHandled(result: ActionHandledResult.Success.Wam)
        /**
         * The home content carries no data of its own, so only its load progress is reported, as
         * LoadState<Unit>.
         */
        fun onHomeStateChange(state: LoadState<Unit>)
        fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>)
        /**
         * mainChatItem is nullable for when there is no single chat to feature; unread chats
         * arrive as a separate list.
         */
        fun onChatsChange(mainChatItem: ChatMessageContentItem?, unreadChatItems: List<ChatMessageContentItem>)
        fun onContactsChange(contacts: List<Contact>)
        fun onReadingChange(isReading: Boolean)
        fun onActionErrorHandled(type: ActionHandlerErrorType)
        fun onAppWidgetStateChange(appWidgetInstallations: List<AppWidgetInstallation>)
        fun scrollToTop()
    }

    interface Presenter : BasePresenterContract {
        fun init()
        fun updateLoungeDataState(state: LoungeBundleState)
        fun fetchConnect(appMessengerName: String)
        fun fetchMediumLink(channelId: String, appId: String)
        fun fetchLoungeMediaData(type: String)
        fun triggerAppWidget(channelId: String, appWidgetId: String)
        fun readAll()
        fun handleWamEvent(event: WamEvent, appId: String)
        fun leaveChat(chatId: String)
    }
}
