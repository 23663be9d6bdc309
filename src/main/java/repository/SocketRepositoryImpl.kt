/*
 * Applies realtime socket updates to local storage and republishes them as in-app events. The
 * socket layer calls onPayload with typed action payloads and onSignal with everything else.
 * onPayload picks a handler by runtime type, and each handler saves or deletes records through the
 * local repositories and publishes event objects. Events go to the private bus, which
 * observeChanges and observeEvents expose as one shared stream, and many also go to the
 * process-wide RxBus2. markManagerRead registers this object with the RealtimeApi so that payloads
 * start arriving, clearStates unregisters it, and the observe methods pass straight through to the
 * RealtimeApi.
 */
package repository

import account.socket.ConnectionEvent
import account.socket.SocketListener
import app.channel.remote.RealtimeApi
import app.device2.PreferenceStore
import app.socket.event.AccountBadgePayload
import app.socket.event.AccountPayload
import app.socket.event.ActionPayload
import app.socket.event.BillSettingPayload
import app.socket.event.ZalviLixLimitPayload
import app.socket.event.ChannelOperationPayload
import app.socket.event.ChannelPayload
import app.socket.event.ChatBookmarkPayload
import app.socket.event.ChatSessionPayload
import app.socket.event.ChatTagPayload
import app.socket.event.DirectChatPayload
import app.socket.event.FeatureAvailabilityPayload
import app.socket.event.GroupPayload
import app.socket.event.IndexedMessagePayload
import app.socket.event.LiveMeetPayload
import app.socket.event.LivePersonPayload
import app.socket.event.ManagerBadgePayload
import app.socket.event.ManagerPayload
import app.socket.event.MeetEventHistoryPayload
import app.socket.event.MessageDeltaPayload
import app.socket.event.MessageMeetPayload
import app.socket.event.MessagePayload
import app.socket.event.OnlinePayload
import app.socket.event.OpenedBadgePayload
import app.socket.event.OperatorStatusPayload
import app.socket.event.QueuedBadgePayload
import app.socket.event.RolePayload
import app.socket.event.TeamChatSectionPayload
import app.socket.event.TeamPayload
import app.socket.event.ThreadSessionPayload
import app.socket.event.TranslatedMessagesPayload
import app.socket.event.UserChatGoalPayload
import app.socket.event.UserChatPayload
import app.socket.event.UserPayload
import app.socket2.ConnectionState
import app.teamchat.repository.AccountBadgeRepository
import app.teamchat.repository.AccountRepository
import app.teamchat.repository.BillSettingRepository
import app.teamchat.repository.BotRepository
import app.teamchat.repository.ChannelOperationRepository
import app.teamchat.repository.ChannelRepository
import app.teamchat.repository.ChatSessionRepository
import app.teamchat.repository.ChatTagRepository
import app.teamchat.repository.DirectChatRepository
import app.teamchat.repository.FeatureRepository
import app.teamchat.repository.GroupRepository
import app.teamchat.repository.ManagerBadgeRepository
import app.teamchat.repository.ManagerRepository
import app.teamchat.repository.MessageRepository
import app.teamchat.repository.OnlineRepository
import app.teamchat.repository.OperatorStatusRepository
import app.teamchat.repository.RoleRepository
import app.teamchat.repository.TeamChatSectionRepository
import app.teamchat.repository.TeamRepository
import app.teamchat.repository.UserChatRepository
import app.teamchat.repository.UserRepository
import app.util2.RxBus2
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.etc.Typing
import com.dordavel.channel.desk.android.model.event.AccountBus
import com.dordavel.channel.desk.android.model.event.BillSettingBus
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import com.dordavel.channel.desk.android.model.event.ChannelSocketData
import com.dordavel.channel.desk.android.model.event.ChatBookmarkBus
import com.dordavel.channel.desk.android.model.event.ChatBus
import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import com.dordavel.channel.desk.android.model.event.ChatSessionSocketData
import com.dordavel.channel.desk.android.model.event.ChatTagBus
import com.dordavel.channel.desk.android.model.event.DirectChatSocketData
import com.dordavel.channel.desk.android.model.event.GroupSocketData
import com.dordavel.channel.desk.android.model.event.IndexedMessageBus
import com.dordavel.channel.desk.android.model.event.LiveMeetBus
import com.dordavel.channel.desk.android.model.event.LivePersonBus
import com.dordavel.channel.desk.android.model.event.ManagerBus
import com.dordavel.channel.desk.android.model.event.ManagerSocketData
import com.dordavel.channel.desk.android.model.event.MeetEventHistoryBus
import com.dordavel.channel.desk.android.model.event.MessageBus
import com.dordavel.channel.desk.android.model.event.MessageMeetBus
import com.dordavel.channel.desk.android.model.event.MessageSocketData
import com.dordavel.channel.desk.android.model.event.OnlineBus
import com.dordavel.channel.desk.android.model.event.OpenedBadgeBus
import com.dordavel.channel.desk.android.model.event.OperatorStatusBus
import com.dordavel.channel.desk.android.model.event.QueuedBadgeBus
import com.dordavel.channel.desk.android.model.event.TeamSocketData
import com.dordavel.channel.desk.android.model.event.ThreadSessionBus
import com.dordavel.channel.desk.android.model.event.ThreadSessionSocketData
import com.dordavel.channel.desk.android.model.event.TypingBus
import com.dordavel.channel.desk.android.model.event.TypingSocketData
import com.dordavel.channel.desk.android.model.event.UserChatGoalBus
import com.dordavel.channel.desk.android.model.event.UserChatSocketData
import com.dordavel.channel.desk.android.model.event.UserSocketData
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Each collaborator is a local store for one record type, except two: preferenceDataSource
 * supplies the signed-in personId used in role checks, and remoteSocketDataSource is the realtime
 * connection this object subscribes to as a SocketListener.
 */
class SocketRepositoryImpl(
    private val localChannelDataSource: ChannelRepository,
    private val localAccountDataSource: AccountRepository,
    private val localAccountBadgeDataSource: AccountBadgeRepository,
    private val localManagerDataSource: ManagerRepository,
    private val localTeamDataSource: TeamRepository,
    private val localManagerBadgeDataSource: ManagerBadgeRepository,
    private val localUserDataSource: UserRepository,
    private val localBotDataSource: BotRepository,
    private val localMessageDataSource: MessageRepository,
    private val localOnlineDataSource: OnlineRepository,
    private val localChatTagDataSource: ChatTagRepository,
    private val localUserChatDataSource: UserChatRepository,
    private val localRoleDataSource: RoleRepository,
    private val preferenceDataSource: PreferenceStore,
    private val localBillSettingDataSource: BillSettingRepository,
    private val localZalviLixDataSource: FeatureRepository,
    private val localChatSessionDataSource: ChatSessionRepository,
    private val localTeamChatSectionDataSource: TeamChatSectionRepository,
    private val localDirectChatDataSource: DirectChatRepository,
    private val localGroupDataSource: GroupRepository,
    private val localChannelOperationDataSource: ChannelOperationRepository,
    private val localOperatorStatusDataSource: OperatorStatusRepository,
    private val remoteSocketDataSource: RealtimeApi,
) : ChatStateRepository, SocketListener {

    /**
     * Shared state for the whole instance: every handler and onSignal push events here, and
     * nothing else in this class reads from it directly.
     */
    private val bus: PublishSubject<Any> = PublishSubject.create()
    /**
     * Built once from bus, so observeChanges and observeEvents always hand out this same stream
     * rather than creating a new one per caller.
     */
    private val busFlowable = bus.toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Resolves a message author from its personType string: "manager", "user" and "bot" each read
     * their own store, and any other value, including null, returns null without a lookup.
     */
    private suspend fun findPerson(personType: String?, personId: String): Person? =
        when (personType) {
            "manager" -> localManagerDataSource.fetchManagerById(personId)
            "user" -> {
                localUserDataSource.fetchUser(personId)
            }
            "bot" -> {
                localBotDataSource.fetchBot(personId)
            }
            else -> null
        }

    /**
     * Every account payload is saved whatever its action, because no branch deletes. It is then
     * announced on the local bus only.
     */
    private suspend fun handleAccount(payload: AccountPayload) {
        val (action, account) = payload
        localAccountDataSource.saveAccount(account)
        bus.onNext(AccountBus(account))
    }

    /**
     * Delete removes the badge keyed by accountId, and any other action saves the payload badge,
     * so create and update both behave as an upsert.
     */
    private suspend fun handleAccountBadge(payload: AccountBadgePayload) {
        val (action, accountBadge) = payload
        if (action == MessageAction.Delete) {
            localAccountBadgeDataSource.deleteAccountBadge(accountBadge.accountId.orEmpty())
        } else {
            localAccountBadgeDataSource.saveAccountBadge(accountBadge)
        }
    }

    private suspend fun handleBillSetting(payload: BillSettingPayload) {
        payload.run {
            val billSetting = this.billSetting
            val action = this.action
            // The event is published before the delete or save runs, so a listener that reads the
            // bill setting back from storage may still find the previous record.
            bus.onNext(BillSettingBus(action, billSetting))
            when (action) {
                MessageAction.Delete -> {
                    localBillSettingDataSource.deleteBillSetting(billSetting.id)
                }
                else -> {
                    localBillSettingDataSource.saveBillSetting(billSetting)
                }
            }
        }
    }

    /**
     * Bill usage limits share localZalviLixDataSource with feature availability. Delete goes by
     * id, anything else saves, and no event is published, so observers learn of the change only
     * through storage.
     */
    private suspend fun handleZalviLixLimit(payload: ZalviLixLimitPayload) {
        payload.run {
            val zalviLixLimit = this.zalviLixLimit
            val action = this.action
            when (action) {
                MessageAction.Delete -> {
                    localZalviLixDataSource.deleteZalviLixLimit(zalviLixLimit.id)
                }
                else -> {
                    localZalviLixDataSource.saveZalviLixLimit(zalviLixLimit)
                }
            }
        }
    }

    private suspend fun handleChannel(payload: ChannelPayload) {
        val (action, channel, referChannelOperation) = payload
        // The referenced channel operation, when present, is written before the channel, so both
        // records are stored by the time ChannelSocketData is emitted.
        referChannelOperation?.let { operation ->
            localChannelOperationDataSource.saveChannelOperation(operation)
        }

        // The channel is saved for every action. The payload's action is never consulted.
        localChannelDataSource.saveChannel(channel)
        bus.onNext(ChannelSocketData(channel))
    }

    /**
     * Delete removes the operation by id, and other actions save it. No event is published.
     */
    private suspend fun handleChannelOperation(payload: ChannelOperationPayload) {
        val channelOperation = payload.channelOperation
        if (payload.socketMessageAction == MessageAction.Delete) {
            localChannelOperationDataSource.deleteChannelOperation(channelOperation.id)
        } else {
            localChannelOperationDataSource.saveChannelOperation(channelOperation)
        }
    }

    /**
     * Bookmarks are not stored here. The change is only forwarded, as two separate ChatBookmarkBus
     * instances, to the local bus and to RxBus2.
     */
    private suspend fun handleChatBookmark(payload: ChatBookmarkPayload) {
        payload.run {
            val chatBookmark = payload.chatBookmark
            val action = payload.socketMessageAction
            bus.onNext(ChatBookmarkBus(action, chatBookmark))
            RxBus2.post(ChatBookmarkBus(action, chatBookmark))
        }
    }

    private suspend fun handleChatSession(payload: ChatSessionPayload) {
        payload.run {
            val chatSession = payload.chatSession
            val action = payload.socketMessageAction

            // Storage is updated first, and delete passes the whole session object rather than an
            // id. The three events follow: ChatSessionBus and ChatSessionSocketData locally, and
            // ChatSessionBus on RxBus2.
            if (action == MessageAction.Delete) {
                localChatSessionDataSource.deleteChatSession(chatSession)
            } else {
                localChatSessionDataSource.saveChatSession(chatSession)
            }

            bus.onNext(ChatSessionBus(action, chatSession))
            bus.onNext(ChatSessionSocketData(action, chatSession))
            RxBus2.post(ChatSessionBus(action, chatSession))
        }
    }

    private suspend fun handleChatTag(payload: ChatTagPayload) {
        val (action, chatTag) = payload
        // Create and Update save the tag and Delete removes it by the whole object. Both buses
        // hear about the change only after this storage step.
        when (action) {
            MessageAction.Create, MessageAction.Update -> {
                localChatTagDataSource.saveChatTag(chatTag)
            }
            MessageAction.Delete -> {
                localChatTagDataSource.deleteChatTag(chatTag)
            }
        }
        bus.onNext(ChatTagBus(action, chatTag))
        RxBus2.post(ChatTagBus(action, chatTag))
    }

    private suspend fun handleDirectChat(payload: DirectChatPayload) {
        val (action, chat) = payload

        // All three events go out before the store is written, so listeners can run ahead of the
        // saved state. On delete, the record is located by the pair of channelId and chat id.
        bus.onNext(ChatBus(action, chat))
        RxBus2.post(ChatBus(action, chat))
        bus.onNext(DirectChatSocketData(chat, action))

        when (action) {
            MessageAction.Create, MessageAction.Update -> {
                localDirectChatDataSource.saveDirectChat(chat)
            }
            MessageAction.Delete -> {
                localDirectChatDataSource.deleteDirectChat(chat.channelId, chat.id)
            }
        }
    }

    /**
     * Stored in the same repository as bill usage limits. Delete goes by id, other actions save,
     * and nothing is published.
     */
    private suspend fun handleFeatureAvailability(payload: FeatureAvailabilityPayload) {
        payload.run {
            val featureAvailability = this.featureAvailability
            val action = this.socketMessageAction
            when (action) {
                MessageAction.Delete -> {
                    localZalviLixDataSource.deleteFeatureAvailability(featureAvailability.id)
                }
                else -> {
                    localZalviLixDataSource.saveFeatureAvailability(featureAvailability)
                }
            }
        }
    }

    private suspend fun handleGroup(payload: GroupPayload) {
        val (action, group) = payload

        // Uses the same order as direct chats: the ChatBus copies and GroupSocketData are
        // published first, then the group is saved or deleted by channelId and group id.
        bus.onNext(ChatBus(action, group))
        RxBus2.post(ChatBus(action, group))
        bus.onNext(GroupSocketData(group, action))
         when (action) {
            MessageAction.Create, MessageAction.Update -> {
                localGroupDataSource.saveGroup(group)
            }
            MessageAction.Delete -> {
                localGroupDataSource.deleteGroup(group.channelId, group.id)
            }
        }
    }

    /**
     * A pass-through with no storage: the same action and indexed message are wrapped twice, once
     * for the local bus and once for RxBus2.
     */
    private suspend fun handleIndexedMessage(payload: IndexedMessagePayload) {
        payload.run {
            val indexedMessage = this.indexedMessage
            val action = this.socketMessageAction
            bus.onNext(IndexedMessageBus(action, indexedMessage))
            RxBus2.post(IndexedMessageBus(action, indexedMessage))
        }
    }

    /**
     * Only the local bus hears about live meet changes, and nothing is stored.
     */
    private suspend fun handleLiveMeet(payload: LiveMeetPayload) {
        payload.run {
            val liveMeet = this.liveMeet
            val action = this.socketMessageAction
            bus.onNext(LiveMeetBus(action, liveMeet))
        }
    }

    /**
     * Same shape as handleLiveMeet: a local event only, with no write.
     */
    private suspend fun handleLivePerson(payload: LivePersonPayload) {
        payload.run {
            val livePerson = this.livePerson
            val action = this.socketMessageAction
            bus.onNext(LivePersonBus(action, livePerson))
        }
    }

    private suspend fun handleManager(payload: ManagerPayload) {
        payload.run {
            val manager = this.manager
            val action = this.action
            val referRole = this.referRole
            // The role check runs only when the payload carries referRole. The signed-in
            // operator's manager is looked up with the payload manager's channelId and the stored
            // personId, and the role stored for that manager is compared with referRole. This all
            // happens before saveManager below, so the comparison sees the state that existed
            // before this payload.
            if (referRole != null) {
                val accountId = manager.channelId
                val socketManager = localManagerDataSource.fetchManagerByAccount(accountId, accountId = preferenceDataSource.getUserId().orEmpty(), false)
                val channelId = socketManager?.channelId
                val roleId = socketManager?.roleId
                if (socketManager != null && channelId != null && roleId != null) {
                    // With no stored role there is nothing to compare, so it counts as unchanged.
                    val role = localRoleDataSource.fetchRoleDetail(channelId, roleId) ?: referRole
                    // True when exactly one side is Owner. For example, a stored Owner with an
                    // incoming non-Owner gives true, Owner with Owner gives false, and two
                    // non-Owner roles give false.
                    val changeType =
                        role.type == RoleType.Owner && referRole.type != RoleType.Owner ||
                            role.type != RoleType.Owner && referRole.type == RoleType.Owner
                    // RoleChanged is posted only when the updated manager is the signed-in one and
                    // either the permissions differ or ownership flips. With an identical role and
                    // equal permissions, nothing is posted.
                    if (socketManager.id == manager.id && (role.permissions != referRole.permissions || changeType)) {
                        RxBus2.post(ChannelEventBus(ChannelEvent.RoleChanged))
                    }
                }
            }
            localManagerDataSource.saveManager(manager)
            // The online flag is true when handleOnline has a stored entry for ("manager", id) in
            // this channel. A missing entry gives false.
            val online = localOnlineDataSource.fetchOnline(manager.channelId, "manager", manager.id)
            bus.onNext(ManagerBus(action, manager, online != null))
            bus.onNext(ManagerSocketData(manager))
            // The RxBus2 copy repeats the online lookup instead of reusing the earlier result.
            val socketOnline = localOnlineDataSource.fetchOnline(manager.channelId, "manager", manager.id)
            RxBus2.post(ManagerBus(action, manager, socketOnline != null))
        }
    }

    /**
     * Delete removes the badge by managerId, and any other action saves it.
     */
    private suspend fun handleManagerBadge(payload: ManagerBadgePayload) {
        val (action, badge) = payload
        if (action == MessageAction.Delete) {
            localManagerBadgeDataSource.deleteManagerBadge(badge.managerId.orEmpty())
        } else {
            localManagerBadgeDataSource.saveManagerBadge(badge)
        }
    }

    /**
     * This handler is not suspending and touches no storage. It bundles all six payload fields
     * into a single local event.
     */
    private fun handleMeetEventHistory(payload: MeetEventHistoryPayload) {
        val meetEventHistory = payload.meetEventHistory
        val action = payload.action
        val messageMeet = payload.messageMeet
        val inviter = payload.inviter
        val user = payload.user
        val chat = payload.chat
        bus.onNext(MeetEventHistoryBus(action, meetEventHistory, chat, messageMeet, inviter, user))
    }

    private suspend fun handleMessage(payload: MessagePayload) {
        payload.run {
            val message = this.message
            val action = this.action
            val botModel = this.bot
            val referMessage = this.referMessage
            // The bot is saved before the person lookup below, and that lookup reads bots from
            // this same repository.
            if (botModel != null) {
                localBotDataSource.saveBots(listOf(botModel))
            }
            // The referenced message is attached as rootMessage before the message itself is
            // saved, so the stored message carries its root. The referenced message is also saved
            // as a record of its own.
            if (referMessage != null) {
                message.rootMessage = referMessage
                localMessageDataSource.saveMessage(referMessage)
            }
            localMessageDataSource.saveMessage(message)

            // The channel and author lookups run after the save, so MessageBus is built from
            // whatever the stores return at that point. MessageSocketData instead carries the raw
            // referMessage and bot from the payload, tagged with the "socket" label.
            val channel = localChannelDataSource.fetchChannel(message.channelId)
            val person = findPerson(message.personType, message.personId)
            bus.onNext(MessageBus(action, message, channel, person))
            bus.onNext(MessageSocketData(action, "socket",message, referMessage, botModel))

            // RxBus2 receives a MessageBus built from a second pair of lookups rather than the
            // objects fetched above.
            val socketChannel = localChannelDataSource.fetchChannel(message.channelId)
            val socketPerson = findPerson(message.personType, message.personId)
            RxBus2.post(MessageBus(action, message, socketChannel, socketPerson))
        }
    }

    private suspend fun handleMessageMeet(payload: MessageMeetPayload) {
        payload.run {
            val messageMeet = this.messageMeet
            val action = this.action
            bus.onNext(MessageMeetBus(action, messageMeet))
        }
    }

    private suspend fun handleOnline(payload: OnlinePayload) {
        val (action, online) = payload
        // Online entries have no id of their own here. Delete is keyed by the triple of channelId,
        // personType and personId, and handleManager reads that same triple back to compute its
        // online flag.
        if (action == MessageAction.Delete) {
            localOnlineDataSource.deleteOnline(online.channelId, online.personType.orEmpty(), online.personId.orEmpty())
        } else {
            localOnlineDataSource.saveOnline(online)
        }

        bus.onNext(OnlineBus(action, online))
        RxBus2.post(OnlineBus(action, online))
    }

    /**
     * Forwarded to both buses with no storage, like queued badges and user chat goals.
     */
    private suspend fun handleOpenedBadge(payload: OpenedBadgePayload) {
        payload.run {
            val openedBadge = this.openedBadge
            val action = this.action
            bus.onNext(OpenedBadgeBus(action, openedBadge))
            RxBus2.post(OpenedBadgeBus(action, openedBadge))
        }
    }

    private suspend fun handleOperatorStatus(payload: OperatorStatusPayload) {
        payload.run {
            val operatorStatus = this.operatorStatus
            val action = this.action
            val referManager = this.referManager
            // The status is saved whatever the action. The embedded manager, when present, is
            // saved as well before the local event goes out.
            localOperatorStatusDataSource.saveOperatorStatus(operatorStatus)
            if (referManager != null) {
                localManagerDataSource.saveManager(referManager)
            }
            bus.onNext(OperatorStatusBus(action, operatorStatus))
        }
    }

    /**
     * This handler only forwards events. Each bus gets its own QueuedBadgeBus instance.
     */
    private suspend fun handleQueuedBadge(payload: QueuedBadgePayload) {
        payload.run {
            val queuedBadge = this.queuedBadge
            val action = this.socketMessageAction
            bus.onNext(QueuedBadgeBus(action, queuedBadge))
            RxBus2.post(QueuedBadgeBus(action, queuedBadge))
        }
    }

    private suspend fun handleRole(payload: RolePayload) {
        payload.run {
            val role = payload.role
            val action = payload.socketMessageAction
            // The signed-in operator's manager is found through the role's channelId and the
            // stored personId. If it is missing, or lacks a channelId or roleId,
            // currentManagerRole stays null.
            val socketManager = localManagerDataSource.fetchManagerByAccount(
                role.channelId,
                accountId = preferenceDataSource.getUserId().orEmpty(),
                false
            )
            val channelId = socketManager?.channelId
            val managerRoleId = socketManager?.roleId
            val currentManagerRole = if (channelId != null && managerRoleId != null) {
                localRoleDataSource.fetchRoleDetail(channelId, managerRoleId)
            } else {
                null
            }
            // The stored role is read above, before this write, so the comparison is against what
            // was stored prior to this payload.
            if (action == MessageAction.Delete) {
                localRoleDataSource.deleteRole(role)
            } else {
                localRoleDataSource.saveRole(role)
            }
            // When currentManagerRole is null, the first clause is false and the second reduces to
            // whether the incoming role is Owner. The id check below then compares null with
            // role.id, so nothing is posted in that case.
            val changeType =
                currentManagerRole?.type == RoleType.Owner && role.type != RoleType.Owner ||
                    currentManagerRole?.type != RoleType.Owner && role.type == RoleType.Owner

            // RoleChanged fires only for the role the signed-in operator currently holds, and only
            // when its permissions differ or the change moves it into or out of Owner.
            if (currentManagerRole?.id == role.id &&
                (currentManagerRole.permissions != role.permissions || changeType)
            ) {
                RxBus2.post(ChannelEventBus(ChannelEvent.RoleChanged))
            }
        }
    }

    /**
     * The team is saved for every action, and only TeamSocketData on the local bus announces it.
     */
    private suspend fun handleTeam(payload: TeamPayload) {
        val (action, team) = payload
        localTeamDataSource.saveTeam(team)
        bus.onNext(TeamSocketData(team))
    }

    private suspend fun handleTeamChatSection(payload: TeamChatSectionPayload) {
        payload.run {
            val teamChatSection = this.teamChatSection
            val action = this.socketMessageAction
            // Delete needs three keys: section id, channelId and managerId. No event is published
            // for either branch.
            when (action) {
                MessageAction.Create, MessageAction.Update -> {
                    localTeamChatSectionDataSource.saveTeamChatSection(teamChatSection)
                }
                MessageAction.Delete -> {
                    localTeamChatSectionDataSource.deleteTeamChatSection(
                        teamChatSection.id,
                        teamChatSection.channelId,
                        teamChatSection.managerId
                    )
                }
            }
        }
    }

    /**
     * This handler is not suspending and stores nothing. It sends ThreadSessionBus and
     * ThreadSessionSocketData locally and a ThreadSessionBus copy to RxBus2.
     */
    private fun handleThreadSession(payload: ThreadSessionPayload) {
        payload.run {
            val threadSession = this.threadSession
            val action = this.socketMessageAction

            bus.onNext(ThreadSessionBus(action, threadSession))
            bus.onNext(ThreadSessionSocketData(action, threadSession))
            RxBus2.post(ThreadSessionBus(action, threadSession))
        }
    }

    /**
     * The user is saved whatever the action, and the change is announced only as UserSocketData on
     * the local bus.
     */
    private suspend fun handleUser(payload: UserPayload) {
        val (user, action) = payload.user to payload.action

        localUserDataSource.saveUser(user)
        bus.onNext(UserSocketData(user))
    }

    private suspend fun handleUserChat(payload: UserChatPayload) {
        val (userChat, action, message, user) = payload
        // The embedded message and user are written before any event, so both exist in storage
        // when ChatBus announces them.
        if (message != null) {
            localMessageDataSource.saveMessage(message)
        }
        if (user != null) {
            localUserDataSource.saveUser(user)
        }

        // The local ChatBus carries the message and user. It is emitted before the user chat
        // itself is saved.
        bus.onNext(ChatBus(action, userChat, message, user))

        // The RxBus2 ChatBus is posted after the save and carries only the action and chat,
        // without the message or user. UserChatSocketData comes last.
        localUserChatDataSource.saveUserChat(userChat)
        RxBus2.post(ChatBus(action, userChat))
        bus.onNext(UserChatSocketData(userChat, action, message, user))
    }

    /**
     * Forwarded to both buses with no storage.
     */
    private suspend fun handleUserChatGoal(payload: UserChatGoalPayload) {
        payload.run {
            val userChatGoal = this.userChatGoal
            val action = this.action
            bus.onNext(UserChatGoalBus(action, userChatGoal))
            RxBus2.post(UserChatGoalBus(action, userChatGoal))
        }
    }

    /**
     * The observe methods below return the RealtimeApi flows unchanged, and nothing is cached or
     * stored in this class.
     */
    override fun observeManagerStatus(managerId: String): Flow<ConnectionEvent> =
        remoteSocketDataSource.observeManager(managerId)

    override fun observeChannelStatus(channelId: String): Flow<ConnectionEvent> =
        remoteSocketDataSource.observeChannel(channelId)

    override fun observeUserStatus(userId: String): Flow<ConnectionEvent> =
        remoteSocketDataSource.observeUser(userId)

    /**
     * Calls observeManagerStatus on the RealtimeApi, while observeManagerStatus in this class
     * calls observeManager.
     */
    override fun observeManagerPresence(managerId: String): Flow<ConnectionEvent> =
        remoteSocketDataSource.observeManagerStatus(managerId)

    override fun observeChatStatus(chatType: ChatType, chatId: String): Flow<ConnectionEvent> =
        remoteSocketDataSource.observeChat(chatType, chatId)

    override fun observeAccountStatus(accountId: String): Flow<ConnectionEvent> =
        remoteSocketDataSource.observeAccount(accountId)

    /**
     * Sent straight to the socket. Typing is not stored or echoed on the bus here, and echoes
     * arrive later through onSignal.
     */
    override fun setTyping(channelId: String, typing: Typing) {
        remoteSocketDataSource.sendTyping(channelId, typing)
    }

    /**
     * Calls observeManagerTyping on the RealtimeApi.
     */
    override fun observeManagerState(managerId: String): Flow<ConnectionEvent> =
        remoteSocketDataSource.observeManagerTyping(managerId)

    /**
     * Dispatches on the runtime payload class, and each branch's handler completes before this
     * call returns. A payload matching no branch is dropped without error.
     */
    override suspend fun onPayload(socketPayload: ActionPayload) {
        when (socketPayload) {
            is RolePayload -> handleRole(socketPayload)
            is ManagerPayload -> handleManager(socketPayload)
            is MessagePayload -> handleMessage(socketPayload)
            is GroupPayload -> handleGroup(socketPayload)
            is DirectChatPayload -> handleDirectChat(socketPayload)
            is UserChatPayload -> handleUserChat(socketPayload)
            is ChannelPayload -> handleChannel(socketPayload)
            is UserPayload -> handleUser(socketPayload)
            is OnlinePayload -> handleOnline(socketPayload)
            is ChatSessionPayload -> handleChatSession(socketPayload)
            is ThreadSessionPayload -> handleThreadSession(socketPayload)
            is AccountBadgePayload -> handleAccountBadge(socketPayload)
            is ManagerBadgePayload -> handleManagerBadge(socketPayload)
            is AccountPayload -> handleAccount(socketPayload)
            is ChatTagPayload -> handleChatTag(socketPayload)
            is ChatBookmarkPayload -> handleChatBookmark(socketPayload)
            is OpenedBadgePayload -> handleOpenedBadge(socketPayload)
            is QueuedBadgePayload -> handleQueuedBadge(socketPayload)
            is UserChatGoalPayload -> handleUserChatGoal(socketPayload)
            is TeamPayload -> handleTeam(socketPayload)
            is IndexedMessagePayload -> handleIndexedMessage(socketPayload)
            is LiveMeetPayload -> handleLiveMeet(socketPayload)
            is LivePersonPayload -> handleLivePerson(socketPayload)
            is BillSettingPayload -> handleBillSetting(socketPayload)
            is ZalviLixLimitPayload -> handleZalviLixLimit(socketPayload)
            is FeatureAvailabilityPayload -> handleFeatureAvailability(socketPayload)
            is MessageMeetPayload -> handleMessageMeet(socketPayload)
            is TeamChatSectionPayload -> handleTeamChatSection(socketPayload)
            is ChannelOperationPayload -> handleChannelOperation(socketPayload)
            is MeetEventHistoryPayload -> handleMeetEventHistory(socketPayload)
            is OperatorStatusPayload -> handleOperatorStatus(socketPayload)
        }
    }

    override fun onSignal(obj: Any) {
        when (obj) {
            is TypingBus -> {
                // Typing events are the only signals that also reach RxBus2.
                bus.onNext(obj)
                RxBus2.post(obj)
            }
            is TypingSocketData -> {
                // TypingSocketData goes to the local bus only.
                bus.onNext(obj)
            }
            is MessageDeltaPayload -> {
                // The wrapper is removed, so bus subscribers receive the inner messageDelta rather
                // than the payload object.
                bus.onNext(obj.messageDelta)
            }
            is TranslatedMessagesPayload -> {
                // The payload is unwrapped the same way, and only translatedMessagesEvent is
                // published. Any other signal object falls through to the local bus as it is.
                bus.onNext(obj.translatedMessagesEvent)
            }
            else -> bus.onNext(obj)
        }
    }

    /**
     * Every caller gets the same stream that all handlers feed.
     */
    override fun observeChanges(): Flowable<Any> = busFlowable

    /**
     * The same stream as observeChanges, adapted to a coroutine Flow.
     */
    override fun observeEvents(): Flow<Any> = busFlowable.asFlow()

    /**
     * Registers this object as the socket listener for the given channel and manager. Only after
     * this do payloads and signals arrive at onPayload and onSignal.
     */
    override suspend fun markManagerRead(channelId: String, managerId: String) {
        remoteSocketDataSource.subscribeChannel(
            socketListener = this,
            channelId = channelId,
            managerId = managerId
        )
    }

    /**
     * Only SocketConnectedEvent values pass through, and other channel events are discarded.
     */
    override fun observeChannelTypes(channelId: String): Flow<ConnectionState.SocketConnectedEvent> {
        val eventFlow = remoteSocketDataSource.observeChannelEvents(channelId)
        return eventFlow.filterIsInstance<ConnectionState.SocketConnectedEvent>()
    }

    /**
     * Unregisters this listener from the RealtimeApi. The bus is not completed here, so existing
     * collectors of observeChanges or observeEvents stay attached.
     */
    override suspend fun clearStates() {
        remoteSocketDataSource.unsubscribe(socketListener = this)
    }
}
