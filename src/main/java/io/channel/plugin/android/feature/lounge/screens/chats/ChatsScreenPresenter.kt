/*
 * Keeps the lounge's chats screen in step with the lounge data and with what the plug-in's socket
 * puts on RxBus, as the home's presenter does: every chat of the user, newest first, goes to the
 * list adapter, and the screen's load state follows the data's (idle with whether the list is
 * empty, once the adapter holds the list).
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.plugin.android.bind.BinderController
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.event.ChatSessionBus
import com.dordavel.channel.plugin.android.model.event.UserChatSocketData
import com.dordavel.channel.plugin.android.model.event.UserSocketData
import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Manager
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapterContract
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer

/**
 * The presenter holds no view. Rows reach the screen through adapter, and load states through
 * onLoadStateChange.
 */
internal class ChatsScreenPresenter(
    private val adapter: ChatsScreenAdapterContract.Model,
    private val onLoadStateChange: (LoadState<Boolean>) -> Unit,
) {
    /**
     * One producer is created and initialized per presenter. Each list it emits goes to the
     * adapter, and IdleState is reported only in the callback given to setItems. For example, a
     * list with zero chats gives IdleState(true).
     */
    private val producer = ChatMessageItemsProducer { items ->
        adapter.setItems(items) { onLoadStateChange(IdleState(items.isEmpty())) }
    }.also { it.initialize() }

    /**
     * The subscription is tied to controller, so it ends when the controller unbinds. Event types
     * not listed in the when are ignored. A removed session is passed as null for its chat id, and
     * a UserSocketData without a userChat is skipped.
     */
    fun bindSocket(controller: BinderController) {
        RxBus.bind({ event ->
            when (event) {
                is UserChatSocketData -> producer.handleUserChatSocketData(event.userChat, event.message, event.manager, event.bot)
                is ChatSessionBus -> producer.handleSession(event.session.chatId, event.session.takeUnless { event.removed })
                is Message -> producer.handleMessage(event)
                is Manager -> producer.handleManager(event)
                is Bot -> producer.handleBot(event)
                is Channel -> producer.handleChannel(event)
                is UserSocketData -> event.userChat?.let { producer.handleUserSocketData(it, event.session, event.message, event.manager, event.bot) }
            }
        }, controller)
    }

    /**
     * Only Loading and Error report a state here. For Idle, the state comes later, from the
     * producer's emission through the adapter callback.
     */
    fun updateLoungeDataState(state: LoungeBundleState) {
        when (state) {
            LoungeBundleState.Loading -> {
                // The producer is reset before LoadingState is reported, so the next Idle response
                // is handled from a fresh producer. An Error does not reset it.
                producer.reset()
                onLoadStateChange(LoadingState)
            }
            is LoungeBundleState.Error -> onLoadStateChange(ErrorState(state.error))
            is LoungeBundleState.Idle -> producer.handleResponse(
                userChats = state.userChats,
                sessions = state.sessions,
                messages = state.messages,
                managers = state.managers,
                bots = state.bots,
            )
        }
    }
}
