/*
 * Keeps the lounge home screen in step with chat data, contacts, lounge media and user actions.
 * Store bindings and RxBus events feed a ChatMessageItemsProducer. When the producer resolves its
 * items it calls handleItems, which trims them to a main chat plus a few badged chats for the
 * view. The mainChatId field is shared: user bindings and socket events write it, and handleItems
 * reads it. updateLoungeDataState moves the screen through loading, error and idle, seeding the
 * producer on idle, while results from ActionHandler arrive through a shared flow and are
 * forwarded to the view.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.usecase.ActionHandler
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.desk.android.domain.model.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.desk.android.domain.model.Manager
import com.dordavel.channel.plugin.android.model.event.ChatSessionBus
import com.dordavel.channel.plugin.android.model.event.UserChatSocketData
import com.dordavel.channel.plugin.android.model.event.UserSocketData
import io.channel.desk.android.domain.model.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.util.AppearanceProvider
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class HomeScreenPresenter(
    val view: HomeScreenContract.View,
    private val canCall: Boolean,
    appearanceProvider: AppearanceProvider,
): BasePresenter(),
    HomeScreenContract.Presenter {

    /**
     * Written by the user store binding and by UserSocketData events, and read in handleItems to
     * split out the main chat from the badged chats.
     */
    @Volatile
    private var mainChatId: String? = null
    /**
     * Every list the producer resolves goes through handleItems, so the 30-day filter and the
     * badge limit apply to all updates, including socket-driven ones.
     */
    private val producer = ChatMessageItemsProducer(
        onItemsResolvedAtBackground = ::handleItems
    )

    /**
     * Bound to this presenter, so its lifetime follows the presenter's; handleItems tells it
     * whether a main chat is currently shown.
     */
    private val appMessengerBinder = AppMessengerBinder(canCall) { contacts ->
        view.onContactsChange(contacts)
    }.also { it.bind(this) }

    private val actionHandler = ActionHandler(appearanceProvider)

    init {
        Binder1(BotStore.get().defaultBotId).bind { id ->
            producer.handleDefaultBotId(id)
        }.bind(this, BindAction.BIND_BOT)
        Binder1(UserStore.get().user).bind { user ->
            mainChatId = user?.mainChatId
        }.bind(this, BindAction.BIND_USER)
        // Each event type is routed to the matching producer handler; types not listed here are
        // ignored.
        RxBus.bind({ `object` ->
            when (`object`) {
                is UserChatSocketData -> {
                    producer.handleUserChatSocketData(
                        userChat = `object`.userChat,
                        message = `object`.message,
                        manager = `object`.manager,
                        bot = `object`.bot,
                    )
                }
                is ChatSessionBus -> {
                    // A removed session is passed as null so the producer drops the session it
                    // holds for that chat.
                    if (`object`.removed) {
                        producer.handleSession(`object`.session.chatId, null)
                    } else {
                        producer.handleSession(`object`.session.chatId, `object`.session)
                    }
                }
                is Message -> {
                    producer.handleMessage(`object`)
                }
                is Manager -> {
                    producer.handleManager(`object`)
                }
                is Bot -> {
                    producer.handleBot(`object`)
                }
                is Channel -> {
                    producer.handleChannel(`object`)
                }
                is UserSocketData -> {
                    // The main chat id is updated before the producer is fed, so items resolved
                    // after this event are split using the new id.
                    mainChatId = `object`.user.mainChatId
                    // Socket data without a user chat only updates the main chat id.
                    `object`.userChat?.let { userChat ->
                        producer.handleUserSocketData(
                            userChat = userChat,
                            session = `object`.session,
                            message = `object`.message,
                            manager = `object`.manager,
                            bot = `object`.bot,
                        )
                    }
                }
            }
        }, this)

        // Collected in presenterScope; results other than these four kinds are ignored.
        actionHandler.actionHandledSharedFlow
            .onEach { event ->
                when (event) {
                    is ActionHandledResult.Close -> view.onWamCloseHandled()
                    is ActionHandledResult.Fail.Error -> view.onActionErrorHandled(event.type)
                    is ActionHandledResult.Success.Wam -> view.onWamActionHandled(event)
                    is ActionHandledResult.Success.Web -> view.onWebActionHandled(event.url)
                    else -> Unit
                }
            }.launchIn(presenterScope)
    }

    /**
     * The producer is initialized before it is asked to resolve items.
     */
    override fun init() {
        producer.initialize()
        producer.resolveItems()
    }

    override fun updateLoungeDataState(state: LoungeBundleState) {
        when(state) {
            LoungeBundleState.Loading -> {
                // Drops any lounge media request still bound under GET_LOUNGE_MEDIA, and resets
                // the producer, so a reload starts from an empty chat list.
                unbind(BindAction.GET_LOUNGE_MEDIA)
                producer.reset()
                view.scrollToTop()
                view.onHomeStateChange(LoadingState)
            }
            is LoungeBundleState.Error -> {
                view.onHomeStateChange(ErrorState(state.error))
            }
            is LoungeBundleState.Idle -> {
                // The producer is seeded with the full snapshot first; lounge media and app
                // widgets are then requested, and only after that is the screen marked idle.
                producer.handleResponse(
                    userChats = state.userChats,
                    sessions = state.sessions,
                    messages = state.messages,
                    managers = state.managers,
                    bots = state.bots,
                )
                // Only the "instagram" type starts a request; fetchLoungeMediaData skips every
                // other type.
                state.loungeMediaTypes.forEach(::fetchLoungeMediaData)
                view.onAppWidgetStateChange(state.appWidgetInstallations)
                view.onHomeStateChange(IdleState(Unit))
            }
            else -> Unit
        }
    }

    // Keeps chats updated within the last 30 days; the main chat is shown apart from up to 4 badged chats.
    private fun handleItems(
        items: List<ChatMessageContentItem>,
    ) {
        val validItems = items.filter {
            // The comparison keeps an item exactly 30 days old because it uses >=. For example, an
            // item updated 31 days before the current time is dropped.
            it.updatedAt.toDuration(DurationUnit.MILLISECONDS) >=
                TimeUtils.getCurrentTime().toDuration(DurationUnit.MILLISECONDS) - 30.toDuration(DurationUnit.DAYS)
        }
        val currentMainChatId = mainChatId
        val mainChat = validItems.find {
            it?.chatId == currentMainChatId
        }
        // Taken in the order the producer delivered, after the filter; the main chat is never
        // counted as a badge item, even when it has a badge.
        val badgeItems = validItems.filter {
            it.badgeItem != null && it.chatId != currentMainChatId
        }.take(4)
        appMessengerBinder.setHasMainChat(mainChat != null)
        view.onChatsChange(mainChat, badgeItems)
    }

    override fun leaveChat(chatId: String) {
        // The producer removes the chat only after the call completes, so a failed leave leaves
        // the list unchanged.
        Api.leaveUserChat(chatId)
            .callWithoutResult {
                producer.handleUserChatDelete(chatId)
            }
            .bind(this)
    }

    override fun fetchMediumLink(channelId: String, appId: String) {
        launch {
            actionHandler.callMediumLink(channelId, appId)
        }
    }

    override fun triggerAppWidget(
        channelId: String,
        appWidgetId: String,
    ) {
        launch {
            // With no user, or a user without an id, the trigger is skipped silently.
            val user = UserStore.get().user.get() ?: return@launch
            val userId = user.id ?: return@launch

            actionHandler.triggerAppWidget(channelId, userId, appWidgetId)
        }
    }

    override fun handleWamEvent(event: WamEvent, appId: String) {
        launch {
            // The event is handled only when both the channel and the user id are known; otherwise
            // it is dropped.
            val channelId = ChannelStore.get().channelState.get()?.id ?: return@launch
            val userId = UserStore.get().user.get()?.id ?: return@launch

            actionHandler.handleWamEvent(channelId, userId, null, appId, event)
        }
    }

    override fun fetchLoungeMediaData(type: String) {
        // Without a loaded channel no request is made and the media state is left as it was.
        val channel = ChannelStore.get().channelState.get() ?: return

        if ("instagram" == type) {
            view.onLoungeMediaStateChange(LoadingState)
            // The request is bound under GET_LOUNGE_MEDIA, so entering the Loading state can
            // unbind it.
            Api.getLoungeMedia(channel.id, listOf(type))
                .onError { error ->
                    view.onLoungeMediaStateChange(ErrorState(error))
                }
                .call { response ->
                    view.onLoungeMediaStateChange(IdleState(response.loungeMedia))
                }
                .bind(this, BindAction.GET_LOUNGE_MEDIA)
        }
    }

    override fun fetchConnect(appMessengerName: String) {
        Api.getMessengerConnect(appMessengerName)
            .call { response ->
                val uri = response.uri
                // A response without a uri produces no view callback.
                if (uri != null) {
                    view.onConnectFetch(uri)
                }
            }
            .bind(this)
    }

    override fun readAll() {
        // While a read-all request is still running under READ_CHATS, further calls return at
        // once. The reading indicator is cleared in onComplete.
        if (isRunning(BindAction.READ_CHATS)) return

        view.onReadingChange(true)
        Api.readAll()
            .onComplete {
                view.onReadingChange(false)
            }
            .call()
            .bind(this, BindAction.READ_CHATS)
    }
}
