/*
 * Builds a live stream of banner states for one user chat as seen by one manager. An initial
 * prototype is assembled from the passed chat, user and online flag, plus the manager record and
 * operator status read from repositories. Three concurrent collectors then feed in channel
 * changes, filtered socket events and public-typing changes as ChatUpdate values. The update step
 * folds each one into the prototype by copying a single field. UserChatBannerStateFlow wraps the
 * prototype flow and maps every prototype to a UserChatBannerState, deriving the banner,
 * indebtedness and phone-call action flags.
 */
package app.userchat3

import app.extensions.syncFlow
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatBus
import com.dordavel.channel.desk.android.model.event.ManagerSocketData
import com.dordavel.channel.desk.android.model.event.OnlineBus
import com.dordavel.channel.desk.android.model.event.OperatorStatusBus
import com.dordavel.channel.desk.android.model.event.UserSocketData
import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.ChannelRepository
import repository.ChatStateRepository
import repository.ManagerRepository
import repository.OperatorStatusRepository

/**
 * Holds the repositories the prototype is seeded from and observed through; observeBannerState is
 * the only public entry.
 */
class HandleUserChatBannerStateUseCase(
    private val channelRepository: ChannelRepository,
    private val operatorStatusRepository: OperatorStatusRepository,
    private val managerRepository: ManagerRepository,
    private val socketRepository: ChatStateRepository
) {
    /**
     * Returns true only when every check passes: channel loaded, user offline, native medium, a
     * mobile number or email known, public typing on, and both channel follow-up options off.
     * Example: a native chat with an offline user who has only an email, typing publicly, and a
     * channel with both follow-ups off gives true; turning followUpTexting on gives false. The
     * seed prototype has channel null and isPublicTyping false, so the result stays false until a
     * channel and a true typing value both arrive.
     */
    private fun shouldShowBanner(prototype: UserChatBannerStatePrototype) = when {
        prototype.channel == null -> false
        prototype.isUserOnline -> false
        prototype.userChat.mediumType != MediumType.Native -> false
        // With user null both safe calls yield null, so an unknown user hides the banner.
        prototype.user?.mobileNumber == null && prototype.user?.email == null -> false
        !prototype.isPublicTyping -> false
        prototype.channel?.followUpEmail == true -> false
        prototype.channel?.followUpTexting == true -> false
        else -> true
    }

    /**
     * Gives the day count only for a channel in PreIndebted state; a missing channel or any other
     * state gives null.
     */
    private fun daysUntilIndebted(channel: Channel?) = channel?.let {
        if (it.state == ChannelState.PreIndebted) it.dayUntilIndebted else null
    }

    fun observeBannerState(
        managerId: String,
        userChat: UserChat,
        user: User?,
        isUserOnline: Boolean,
        isPublicTypingFlow: Flow<Boolean>,
    ): Flow<UserChatBannerState> {
        // When user is null, personId is null, and the online and user socket filters then compare
        // incoming ids against null.
        val personId = user?.id

        // The seed fixes showSmsOption to true and limitedServicePlan to null, and update never
        // changes them. showEmailInfo comes from the starting medium and is likewise never
        // updated. Manager and operator status are read once here and later change only through
        // socket events.
        val flow = syncFlow<ChatUpdate, UserChatBannerStatePrototype>(
            initializeBlock = {
                UserChatBannerStatePrototype(
                    userChat = userChat,
                    user = user,
                    isUserOnline = isUserOnline,
                    showSmsOption = true,
                    limitedServicePlan = null,
                    showEmailInfo = userChat.mediumType == MediumType.Email,
                    isPublicTyping = false,
                    channel = null,
                    operatorStatusType = operatorStatusRepository.getManagerOperatorStatus(managerId)
                        ?.operatorStatusType,
                    manager = managerRepository.fetchManager(managerId)
                )
            },
            registerBlock = {
                launch {
                    // collectLatest hands over each channel value as a full replacement of the
                    // prototype's channel.
                    channelRepository.observeChannel(userChat.channelId).collectLatest {
                        send(ChatUpdate.UpdateChannel(it))
                    }
                }
                launch {
                    // Uses collect rather than collectLatest, so every socket event is handled in
                    // arrival order. Events for other managers, persons, channels or chats are
                    // dropped by the checks below.
                    socketRepository.observeEvents().collect { data ->
                        when (data) {
                            is ManagerSocketData -> {
                                if (data.manager.id == managerId) {
                                    send(ChatUpdate.UpdateManager(data.manager))
                                }
                            }
                            is OnlineBus -> {
                                if (
                                    data.online.personType == "user" &&
                                    data.online.personId == personId &&
                                    data.online.channelId == userChat.channelId
                                ) {
                                    // Any action other than Delete counts as online: Delete gives
                                    // false and every other action gives true.
                                    send(ChatUpdate.UpdateUserOnline(data.messageAction != MessageAction.Delete))
                                }
                            }
                            is UserSocketData -> {
                                if (data.user.id == personId) {
                                    send(ChatUpdate.UpdateUser(data.user))
                                }
                            }
                            is OperatorStatusBus -> {
                                // Only Update actions for this manager change the operator status;
                                // other actions are ignored.
                                if (
                                    data.messageAction == MessageAction.Update &&
                                    data.operatorStatus.managerId == managerId
                                ) {
                                    send(
                                        ChatUpdate.UpdateOperatorStatusType(data.operatorStatus.operatorStatusType)
                                    )
                                }
                            }
                            is ChatBus -> {
                                if (data.chatType == ChatType.UserChat && data.chatId == userChat.id) {
                                    (data.chat as? UserChat)?.run {
                                        send(ChatUpdate.UpdateUserChat(this))
                                    }
                                }
                            }
                        }
                    }
                }
                launch {
                    // Each typing value replaces isPublicTyping, which shouldShowBanner requires
                    // to be true.
                    isPublicTypingFlow.collectLatest {
                        send(ChatUpdate.UpdateTyping(it))
                    }
                }
            },
            consumerBlock = { update, prototype ->
                when (update) {
                    is ChatUpdate.UpdateUserChat -> prototype.copy(userChat = update.userChat)
                    is ChatUpdate.UpdateChannel -> prototype.copy(channel = update.channel)
                    is ChatUpdate.UpdateUser -> prototype.copy(user = update.user)
                    is ChatUpdate.UpdateUserOnline -> prototype.copy(isUserOnline = update.isUserOnline)
                    is ChatUpdate.UpdateTyping -> prototype.copy(isPublicTyping = update.isTyping)
                    is ChatUpdate.UpdateOperatorStatusType -> prototype.copy(operatorStatusType = update.operatorStatusType)
                    is ChatUpdate.UpdateManager -> prototype.copy(manager = update.manager)
                }
            }
        )

        // The returned flow is the mapped wrapper, so callers never see raw prototypes.
        return UserChatBannerStateFlow(flow, managerId, userChat)
    }

    // Maps every prototype update to the banner state shown for the chat.
    private inner class UserChatBannerStateFlow(
        private val prototypes: Flow<UserChatBannerStatePrototype>,
        private val managerId: String,
        private val userChat: UserChat
    ) : Flow<UserChatBannerState> {
        /**
         * Each collection wraps the downstream collector in a new BannerStateCollector, so every
         * prototype produces exactly one banner state.
         */
        override suspend fun collect(collector: FlowCollector<UserChatBannerState>) {
            prototypes.collect(BannerStateCollector(collector))
        }

        private inner class BannerStateCollector(
            private val downstream: FlowCollector<UserChatBannerState>
        ) : FlowCollector<UserChatBannerStatePrototype> {
            override suspend fun emit(value: UserChatBannerStatePrototype) {
                // A missing manager or a non-true operator flag counts as not operator.
                val isOperator = value.manager?.operator == true
                val isAssignee = value.userChat.assigneeId == managerId

                // The medium is taken from the userChat passed at creation, while isOpened and
                // hasLiveMeet come from the latest prototype. Example: an assigned operator on an
                // opened phone chat without a live meet gives true.
                val showCloseChatToInbound = isAssignee && isOperator && userChat.mediumType == MediumType.Phone &&
                        value.userChat.isOpened && !value.userChat.hasLiveMeet

                // Also needs missedReason null on the creation-time chat, an operator status
                // active with chat, and the latest chat snoozed or closed.
                val showOpenChatIfPostCall = isAssignee && isOperator && userChat.mediumType == MediumType.Phone &&
                        userChat.missedReason == null && value.operatorStatusType?.isActiveStateWithChat == true &&
                        value.userChat.isSnoozedOrClosed && !value.userChat.hasLiveMeet

                // blocked is null when the user is unknown, not false.
                downstream.emit(
                    UserChatBannerState(
                        showSmsOption = shouldShowBanner(value),
                        dayUntilIndebted = daysUntilIndebted(value.channel),
                        showEmailInfo = value.showEmailInfo,
                        blocked = value.user?.blocked,
                        showCloseChatToInbound = showCloseChatToInbound,
                        showOpenChatIfPostCall = showOpenChatIfPostCall
                    )
                )
            }
        }
    }
}
