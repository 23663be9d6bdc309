/*
 * Builds the state for a lounge of user chats. One shared badge fetch per channel and socket state
 * feeds every list, together with the bill setting, the current manager, teams, online managers,
 * inbox services and chat tags. The results are UserChatsChatState, MediumItem and ChatTagNode
 * lists wrapped in LoadState. Each list uses transformLatest around a live inner collection, so a
 * newer badge snapshot cancels the previous one and rebuilds from scratch. Tag expansion flows
 * back through updateOpenedChatTagKey, and loadingState folds the lists' loading flags into a
 * single boolean.
 */
package app.chat.lounge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.billing.ChannelBillSetting
import app.chat.state2.ChatTagNode
import app.chat.ui.MediumItem
import app.chat.ui.UserStatus as ProfileType
import app.chat.ui.UserChatsChatState
import app.chat.usecase.ChatTagOpenUseCase
import app.chat.usecase.GetBadgesUseCase
import app.chat.usecase.GetChatTagOpensUseCase
import app.chat.usecase.GetChatTagsUseCase
import app.chat.usecase.GetManagerOnlineItemFlowUseCase
import app.chat.usecase.GetMyManagerFlowUseCase
import app.chat.usecase.GetRunModeUseCase
import app.chat.usecase.GetTeamsUseCase
import app.chat.usecase.HasMeetFeatureFlowUseCase
import app.chat.usecase.ManagerBadgeUseCase
import app.chat.usecase.UserChatsLoungeChatTagSocketUseCase
import app.chat.usecase.UserChatsLoungeOpenedBadgeSocketUseCase
import app.chat.usecase.UserChatsLoungeQueuedBadgeSocketUseCase
import app.compare.CompareChain
import app.error.ErrorHandleDelegate
import app.manager.list.ManagerOnlineItem
import app.medium.InboxServicesUseCase
import operatorstatus.GetManagerOperatorStatusFlowUseCase as ManagerOperatorStatusFlowUseCase
import billing.ChannelBillSettingFlowUseCase
import app.main2.usercontact.ControlRegistry
import app.compare.ComparisonUtils.Comparisons
import app.usecase2.GetSocketStateFlowUseCase
import app.extensions.isGreaterThan
import app.extensions.isGreaterThanOrEqual
import app.util.isLoading
import app.extensions.asLoadStateFromResult
import app.extensions.asResultWhileLoading
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.feature.main2.ensureSkeletonDuration
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.api.QueuedBadge
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.ChatTagOpen
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Implements MainViewModelContract and ErrorHandleDelegate by forwarding to the injected instances, so it
 * can be passed wherever those interfaces are expected.
 */
class UserChatsLoungeViewModel(
    savedStateHandle: SavedStateHandle,
    mainViewModelDelegate: MainViewModelContract,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getBadgesUseCase: GetBadgesUseCase,
    private val getMyManagerFlowUseCase: GetMyManagerFlowUseCase,
    getManagerOnlineItemFlowUseCase: GetManagerOnlineItemFlowUseCase,
    private val getValidTeamsFlowUseCase: GetTeamsUseCase,
    private val userChatsLoungeOpenedBadgeSocketUseCase: UserChatsLoungeOpenedBadgeSocketUseCase,
    private val userChatsLoungeQueuedBadgeSocketUseCase: UserChatsLoungeQueuedBadgeSocketUseCase,
    private val getChatTagsResponseUseCase: GetChatTagsUseCase,
    private val userChatsLoungeChatTagSocketUseCase: UserChatsLoungeChatTagSocketUseCase,
    private val getOpenedTagKeysUseCase: GetChatTagOpensUseCase,
    private val updateOpenedTagKeysUseCase: ChatTagOpenUseCase,
    private val getManagerUserChatBadgeFlowUseCase: ManagerBadgeUseCase,
    private val hasMeetFeatureFlowUseCase: HasMeetFeatureFlowUseCase,
    private val getInboxServicesUseCase: InboxServicesUseCase,
    private val getSocketConnectedListenerUseCase: GetSocketStateFlowUseCase,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val getManagerOperatorStatusFlowUseCase: ManagerOperatorStatusFlowUseCase,
    private val getFrontAlfRunModeUseCase: GetRunModeUseCase,
    private val sharingControl: ControlRegistry
) : ViewModel(), MainViewModelContract by mainViewModelDelegate, ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    // Read once at construction. checkNotNull throws IllegalStateException when the saved state
    // has no "fromTab" entry, so the screen must always supply it. The value only selects which
    // loadingState pipeline is built.
    private val fromTab: Boolean = checkNotNull(savedStateHandle.get<Boolean>("fromTab"))

    // Has no replay and no buffer, so emit suspends until the tagItems collector takes the value.
    // A value emitted while nothing collects is dropped, which is why tagItems first reads the
    // stored opens itself.
    private val openedChatTagKeysFlow = MutableSharedFlow<List<ChatTagOpen>>()

    // Badges are refetched whenever the channel changes or the socket reconnects.
    private val openedBadgesFlow: SharedFlow<Pair<List<OpenedBadge>, List<QueuedBadge>>> = currentChannelIdFlow()
        .flatMapLatest { channelId -> getSocketConnectedListenerUseCase(channelId).map { channelId } }
        .mapLatest { getBadgesUseCase(it) }
        .shareIn(viewModelScope, sharingControl.get(Action.FetchChats), 1)

    // Projects the opened half of the shared pair. Because openedBadgesFlow replays one value,
    // every new collector here gets the latest fetch at once.
    private val openedBadgeItemsFlow: Flow<List<OpenedBadge>> = openedBadgesFlow.map { it.first }

    // Picks the FrontAlf mode per channel. A null run mode, any failure, or a run mode with
    // backdoor true gives EnableFrontAlfV2. Only a non-null run mode with backdoor false gives
    // EnableFrontAlfV1V2.
    val frontAlfStateFlow: StateFlow<FrontAlfVersion> = currentChannelIdFlow()
        .mapLatest {
            try {
                getFrontAlfRunModeUseCase(it)?.let { runModeEntity ->
                    if (runModeEntity.backdoor) FrontAlfVersion.EnableFrontAlfV2 else FrontAlfVersion.EnableFrontAlfV1V2
                } ?: FrontAlfVersion.EnableFrontAlfV2
            } catch (e: CancellationException) {
                // Rethrown so mapLatest can cancel this lookup when the channel changes. Otherwise
                // the Throwable branch below would turn the cancellation into a fallback value.
                throw e
            } catch (e: Throwable) {
                // Any other error falls back to the default, so the StateFlow keeps running
                // instead of ending with an exception.
                FrontAlfVersion.EnableFrontAlfV2
            }
        }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChannel), FrontAlfVersion.EnableFrontAlfV2)

    // Holds the channel's ChannelBillSetting and starts as null. The list builders read null as
    // not paid through billSetting?.isBillPaid == true.
    val managerStateFlow: StateFlow<ChannelBillSetting?> = currentChannelIdFlow()
        .flatMapLatest { getChannelBillSettingFlowUseCase(it) }
        .stateIn(
            viewModelScope,
            sharingControl.get(Action.FetchChats),
            null
        )

    // Starts from the "all" and "unassigned" UserChat badges of the latest fetch, then keeps them
    // current from the opened-badge socket. A new fetch cancels the socket collection and resets
    // both badges from the new snapshot.
    val userChatBadges: StateFlow<UserChatBadges> = openedBadgesFlow.transformLatest { (badges, _) ->
        suspend fun emitBadges(allBadge: OpenedBadge?, unassigneeBadge: OpenedBadge?) {
            emit(
                UserChatBadges(
                    allUserChatCount = allBadge?.count ?: 0,
                    allUserChatUpdatedAt = allBadge?.updatedAt ?: 0L,
                    unassignedUserChatCount = unassigneeBadge?.count ?: 0,
                    unassignedUserChatUpdatedAt = unassigneeBadge?.updatedAt ?: 0L
                )
            )
        }

        // A missing badge stays null, and emitBadges turns it into count 0 and updatedAt 0L.
        var allBadge =
            badges.firstOrNull { it.key == "all" && it.type == OpenedBadge.Type.UserChat }
        var unassigneeBadge =
            badges.firstOrNull { it.key == "unassigned" && it.type == OpenedBadge.Type.UserChat }
        emitBadges(allBadge, unassigneeBadge)

        userChatsLoungeOpenedBadgeSocketUseCase.observeOpenedBadgeBus()
            .map { it.openedBadge }
            .collect { badge ->
                if (badge.type == OpenedBadge.Type.UserChat) {
                    // For example, a socket badge with key "unassigned" and count 3 replaces only
                    // unassigneeBadge, and the next value shows unassignedUserChatCount 3 with the
                    // "all" values kept. Any other UserChat key re-emits an equal value, which the
                    // StateFlow drops.
                    when (badge.key) {
                        "all" -> allBadge = badge
                        "unassigned" -> unassigneeBadge = badge
                    }
                    emitBadges(allBadge, unassigneeBadge)
                }
            }
    }.stateIn(
        viewModelScope,
        sharingControl.get(Action.FetchChats),
        UserChatBadges(0, 0L, 0, 0L)
    )

    // The channel and manager ids come from awaitChannelIdState. The inner flow follows
    // getMyManagerFlowUseCase and re-emits the item with the same badge counts whenever the
    // manager changes.
    val meItem: StateFlow<LoadState<UserChatsChatState>> =
        combine(openedBadgeItemsFlow, managerStateFlow, ::Pair)
            .transformLatest { (badges, billSetting) ->
                val (channelId, managerId) = fetchDataState()
                // The Assignee badge keyed by this manager's id holds their open chat count. The
                // AssigneeMeet badge is looked up the same way.
                val myBadge = badges.filter { it.type == OpenedBadge.Type.Assignee }
                    .firstOrNull { it.key == managerId }
                val myMeetBadge = badges.filter { it.type == OpenedBadge.Type.AssigneeMeet }
                    .firstOrNull { it.key == managerId }
                // The collector below assigns this before every createMeItem call, so each item
                // uses the latest manager. While it is null, the text fields become empty strings
                // and the flags false.
                var manager: Manager? = null

                fun createMeItem(): UserChatsChatState {
                    // For example, a count of 5 against an autoAssignCapacity of 5 marks the item
                    // limited, and a null capacity is compared as 0. A positive AssigneeMeet count
                    // also marks it limited.
                    val isLimited = myBadge?.count.isGreaterThanOrEqual(manager?.autoAssignCapacity ?: 0)
                    return UserChatsChatState(
                        profileType = ProfileType.AvatarStatus(manager?.avatarUrl ?: "", true, manager?.doNotDisturb == true),
                        chatId = manager?.id ?: "",
                        chatName = manager?.getName() ?: "",
                        chatCount = myBadge?.count ?: 0,
                        isAutoAssigneeLimited = isLimited || myMeetBadge?.count.isGreaterThan(0),
                        allowPaid = billSetting?.isBillPaid == true,
                        managerStatusEmoji = manager?.statusEmoji,
                        isMyChat = true
                    )
                }

                // emitAll keeps this transform collecting the manager flow until the next badge
                // and bill-setting pair arrives. At that point transformLatest cancels it and
                // starts over.
                emitAll(
                    flow {
                        getMyManagerFlowUseCase(channelId, managerId).collect { myManager ->
                            manager = myManager
                            emit(createMeItem())
                        }
                    }.asResultWhileLoading(observeUpgradeNeeded())
                )
            }
            .asLoadStateFromResult()
            .stateIn(
                viewModelScope,
                sharingControl.get(Action.FetchChats),
                LoadingState
            )

    // Count pairs from getManagerUserChatBadgeFlowUseCase for the current channel and manager,
    // restarted whenever observeManagerState emits. This value does not depend on the fetched badges.
    val badgeCountsState: StateFlow<LoadState<Pair<Int, Int>>> = observeManagerState()
        .flatMapLatest { (channelId, managerId) ->
            getManagerUserChatBadgeFlowUseCase(managerId).map { (it?.userChatAlert ?: 0) to (it?.userChatUnread ?: 0) }.asResultWhileLoading(observeUpgradeNeeded())
        }
        .asLoadStateFromResult()
        .stateIn(
            viewModelScope,
            sharingControl.get(Action.FetchChats),
            LoadingState
        )

    // Joins Team-type opened badges, keyed by team id, with the channel's valid teams. Teams with
    // no badge or a count of 0 produce no row.
    val teamItems: StateFlow<LoadState<List<UserChatsChatState>>> =
        combine(openedBadgeItemsFlow, managerStateFlow, ::Pair)
            .transformLatest { (badges, billSetting) ->
                val channelId = fetchCurrentChannelId()
                // associateBy keeps the last badge when two badges share a key.
                val teamBadges = badges.filter { it.type == OpenedBadge.Type.Team }.associateBy { it.key }
                var teams: List<Team> = emptyList()

                // Rows are sorted by name only. For example, teams "B" with 2 chats, "A" with 4
                // and "C" with 0 give rows A then B.
                fun buildTeamItems(): List<UserChatsChatState> =
                    teams.mapNotNull { team ->
                        teamBadges[team.id]?.count?.takeIf { it > 0 }?.let { count ->
                            UserChatsChatState(
                                profileType = ProfileType.EmojiStatus(team.icon),
                                chatId = team.id,
                                chatName = team.name,
                                chatCount = count,
                                isAutoAssigneeLimited = false,
                                allowPaid = billSetting?.isBillPaid == true,
                                managerStatusEmoji = null,
                                isMyChat = false
                            )
                        }
                    }.sortedWith { item, other ->
                        CompareChain.of(item, other)
                            .then { a, b -> Comparisons.compareStrings(a.chatName, b.chatName) }
                            .result()
                    }

                // The list is rebuilt from the same badge map each time the valid team list
                // changes.
                emitAll(
                    flow {
                        getValidTeamsFlowUseCase(channelId).collect { validTeams ->
                            teams = validTeams
                            emit(buildTeamItems())
                        }
                    }.asResultWhileLoading(observeUpgradeNeeded())
                )
            }
            .asLoadStateFromResult()
            .stateIn(
                viewModelScope,
                sharingControl.get(Action.FetchChats),
                LoadingState
            )

    // Uses the same join as teamItems, but the counts come from the QueuedBadge half of the shared
    // pair, limited to QueuedBadge.Type.Team.
    val queuedItems: StateFlow<LoadState<List<UserChatsChatState>>> =
        combine(openedBadgesFlow.mapLatest { it.second }, managerStateFlow, ::Pair)
            .transformLatest { (badges, billSetting) ->
                val channelId = fetchCurrentChannelId()
                val queuedBadges = badges.filter { queuedBadge -> queuedBadge.type == QueuedBadge.Type.Team }
                    .associateBy { it.key }
                var teams: List<Team> = emptyList()

                fun buildQueuedItems(): List<UserChatsChatState> =
                    teams.mapNotNull { team ->
                        queuedBadges[team.id]?.count?.takeIf { it > 0 }?.let { count ->
                            UserChatsChatState(
                                profileType = ProfileType.EmojiStatus(team.icon),
                                chatId = team.id,
                                chatName = team.name,
                                chatCount = count,
                                isAutoAssigneeLimited = false,
                                allowPaid = billSetting?.isBillPaid == true,
                                managerStatusEmoji = null,
                                isMyChat = false
                            )
                        }
                    }.sortedWith { item, other ->
                        CompareChain.of(item, other)
                            .then { a, b -> Comparisons.compareStrings(a.chatName, b.chatName) }
                            .result()
                    }

                // Here too, asResultWhileLoading wraps each inner team flow, so every badge snapshot gets its
                // own wrapped flow.
                emitAll(
                    flow {
                        getValidTeamsFlowUseCase(channelId).collect { validTeams ->
                            teams = validTeams
                            emit(buildQueuedItems())
                        }
                    }.asResultWhileLoading(observeUpgradeNeeded())
                )
            }
            .asLoadStateFromResult()
            .stateIn(
                viewModelScope,
                sharingControl.get(Action.FetchChats),
                LoadingState
            )

    // Lists every inbox service and medium, showing 0 for those without a badge. Inbox services
    // are fetched once per badge snapshot. Unlike the team lists, MediumKeyBadge socket updates
    // are applied directly, without waiting for a refetch.
    val mediumItems: StateFlow<LoadState<List<MediumItem>>> = openedBadgeItemsFlow.transformLatest { badges ->
        val inboxServices = getInboxServicesUseCase.getInboxServices(fetchCurrentChannelId())
        var mediumBadges = badges.filter { badge -> badge.type == OpenedBadge.Type.MediumKeyBadge }
            .associateBy { it.key }

        fun buildMediumItems(): List<MediumItem> =
            inboxServices.primitiveMediums.map { service ->
                MediumItem.PrimitiveItem(service, mediumBadges[service.mediumKey]?.count ?: 0)
            } + inboxServices.appMediums.map { medium ->
                MediumItem.AppItem(medium, mediumBadges[medium.mediumKey]?.count ?: 0)
            }

        emit(buildMediumItems())

        userChatsLoungeOpenedBadgeSocketUseCase.observeOpenedBadgeBus()
            .map { it.openedBadge }
            .collect { badge ->
                if (badge.type == OpenedBadge.Type.MediumKeyBadge) {
                    // The map is replaced, not mutated. The socket badge overrides any entry with
                    // the same key, so a medium key with count 2 that then receives 5 shows 5.
                    mediumBadges = mediumBadges + (badge.key to badge)
                    emit(buildMediumItems())
                }
            }
    }
        .asResultWhileLoading(observeUpgradeNeeded())
        .asLoadStateFromResult()
        .stateIn(
            viewModelScope,
            sharingControl.get(Action.FetchChats),
            LoadingState
        )

    // Lists other managers with open Assignee chats, joined with the online-item list. The current
    // manager's id is filtered out, and meItem covers that manager. The channel pair is read with
    // observeManagerState().first() rather than fetchDataState.
    val assigneeItems: StateFlow<LoadState<List<UserChatsChatState>>> =
        combine(openedBadgeItemsFlow, managerStateFlow, ::Pair)
            .transformLatest { (badges, billSetting) ->
                val (channelId, managerId) = observeManagerState().first()
                val assigneeBadges = badges.filter { badge -> badge.type == OpenedBadge.Type.Assignee }
                    .associateBy { it.key }
                val meetBadges = badges.filter { badge -> badge.type == OpenedBadge.Type.AssigneeMeet }
                    .associateBy { it.key }
                var managers: List<ManagerOnlineItem> = emptyList()

                fun buildAssigneeItems(): List<UserChatsChatState> =
                    managers.mapNotNull { item ->
                        assigneeBadges[item.manager.id]?.count
                            ?.takeIf { it > 0 && item.manager.id != managerId }
                            ?.let { count ->
                                val isLimited = count >= (item.manager.autoAssignCapacity ?: 0)
                                // The takeIf above guarantees a count of at least 1. So a null
                                // autoAssignCapacity, compared as 0, always makes the row limited,
                                // as does any positive AssigneeMeet count.
                                val hasDormeDex = meetBadges[item.manager.id]?.count.isGreaterThan(0)
                                // The online flag is stored as item.online != null inside
                                // ProfileType.Avatar, and the sort below reads it back from there
                                // through a cast.
                                UserChatsChatState(
                                    profileType = ProfileType.AvatarStatus(
                                        item.manager.avatarUrl,
                                        item.online != null,
                                        item.manager.doNotDisturb
                                    ),
                                    chatId = item.manager.id,
                                    chatName = item.manager.getName() ?: "",
                                    chatCount = count,
                                    isAutoAssigneeLimited = isLimited || hasDormeDex,
                                    allowPaid = billSetting?.isBillPaid == true,
                                    managerStatusEmoji = item.manager.statusEmoji,
                                    isMyChat = false
                                )
                            }
                    }.sortedWith { item, other ->
                        // Online managers first, then available (not do-not-disturb) ones, then by name
                        CompareChain.of(item.profileType as? ProfileType.AvatarStatus, other.profileType as? ProfileType.AvatarStatus)
                            .then { a, b -> Comparisons.compareBooleans(a.isOnline(), b.isOnline()) }
                            .then { a, b ->
                                Comparisons.compareBooleans(!a.isDoNotDisturb() && a.isOnline(), !b.isDoNotDisturb() && b.isOnline())
                            }
                            .then { _, _ -> Comparisons.compareStrings(item.chatName, other.chatName) }
                            .result()
                    }

                // asResultWhileLoading is applied once, outside transformLatest, for the whole chain.
                // teamItems and queuedItems instead apply it to each inner flow.
                emitAll(
                    flow {
                        getManagerOnlineItemFlowUseCase(channelId).collect { items ->
                            managers = items
                            emit(buildAssigneeItems())
                        }
                    }
                )
            }
            .asResultWhileLoading(observeUpgradeNeeded())
            .asLoadStateFromResult()
            .stateIn(
                viewModelScope,
                sharingControl.get(Action.FetchChats),
                LoadingState
            )

    // Shared eagerly and not tied to the FetchChats control, so it runs for the whole view model
    // lifetime. The first value is whether any manager online item exists, and the second whether
    // the meet feature is available.
    val toggleStates: StateFlow<Pair<Boolean, Boolean>> = currentChannelIdFlow()
        .flatMapLatest { channelId ->
            combine(
                getManagerOnlineItemFlowUseCase(channelId),
                hasMeetFeatureFlowUseCase.observeHasMeetFeature(channelId)
            ) { managers, hasMeetFeature ->
                Pair(managers.isNotEmpty(), hasMeetFeature)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false to false)

    // Builds a tree of the chat tags that have a positive ChatTag badge. Tags and stored opens are
    // loaded once per badge snapshot, then the tree is rebuilt each time updateOpenedChatTagKey
    // emits new opens.
    val tagItems: StateFlow<LoadState<List<ChatTagNode>>> = openedBadgeItemsFlow.transformLatest { badges ->
        val channelId = fetchCurrentChannelId()
        val tagBadges = badges.filter { badge -> badge.type == OpenedBadge.Type.ChatTag }.associateBy { it.key }
        val chatTags = getChatTagsResponseUseCase(channelId).associateBy { it.key }.toMutableMap()
        // Keyed by tag key, so openedTags[tag.key] != null marks a node as opened.
        var openedTags = getOpenedTagKeysUseCase(channelId).associateBy { it.key }

        // Descends only from tags that pass the badge check. For example, root A with count 2,
        // child x with count 1 and child y with count 0 gives node A with the single child x. A
        // child whose parent has no badge is never reached.
        fun toNodes(childrenByParent: Map<String?, List<ChatTag>>, tags: List<ChatTag>): List<ChatTagNode> {
            val nodes = ArrayList<ChatTagNode>()
            for (tag in tags) {
                if (tagBadges[tag.key]?.count.isGreaterThan(0)) {
                    nodes.add(
                        ChatTagNode(
                            tag.key,
                            tag.lastName,
                            toTagColor(tag.colorVariant),
                            tagBadges[tag.key]?.count ?: 0,
                            openedTags[tag.key] != null,
                            toNodes(childrenByParent, childrenByParent[tag.key] ?: emptyList())
                        )
                    )
                }
            }
            return nodes
        }

        fun buildTagNodes(): List<ChatTagNode> {
            val childrenByParent = chatTags.values
                .filter { tag -> tagBadges[tag.key]?.count.isGreaterThan(0) && tag.parent != null }
                .groupBy { it.parent }
            // Only the roots are sorted, using ChatTag's compareTo. Children keep the order of
            // chatTags.values within each parent group.
            val roots = chatTags.values
                .sortedWith { tag, other -> tag.compareTo(other) }
                .filter { tag -> tagBadges[tag.key]?.count.isGreaterThan(0) && tag.parent == null }
            return toNodes(childrenByParent, roots)
        }

        // The first tree is emitted directly as Result.success, outside asResultWhileLoading. It therefore
        // appears without waiting for openedChatTagKeysFlow, which replays nothing.
        emit(Result.success(buildTagNodes()))
        emitAll(
            flow {
                openedChatTagKeysFlow.collect { openTags ->
                    openedTags = openTags.associateBy { it.key }
                    emit(buildTagNodes())
                }
            }.asResultWhileLoading(observeUpgradeNeeded())
        )
    }
        .asLoadStateFromResult()
        .stateIn(
            viewModelScope,
            sharingControl.get(Action.FetchChats),
            LoadingState
        )

    // True when there is no ChatTag badge. The count starts from the fetched snapshot, then
    // each chat tag socket event counts a created tag up and a deleted one down. Stays false until
    // the first snapshot arrives.
    val tagBannerVisibilityState: StateFlow<Boolean> = openedBadgeItemsFlow.transformLatest { badges ->
        val tagBadgeCount = Ref.IntRef()
        tagBadgeCount.element = badges.count { badge -> badge.type == OpenedBadge.Type.ChatTag }
        emit(tagBadgeCount.element <= 0)
        userChatsLoungeChatTagSocketUseCase.observeChatTagBus().collect(ChatTagCountFilter(tagBadgeCount, this))
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, false
    )

    // Pairs the current manager with their operator status for the channel. Stays null until both
    // flows have emitted, since combine waits for one value from each.
    val managerStatusState: StateFlow<Pair<Manager, OperatorStatus?>?> = observeManagerState()
        .flatMapLatest { (channelId, managerId) ->
            combine(
                getMyManagerFlowUseCase(channelId, managerId),
                getManagerOperatorStatusFlowUseCase(managerId),
                ::Pair
            )
        }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), null)

    // When opened from a tab, only the skeleton flow matters. Otherwise the state is true while
    // the skeleton is visible or any of the six listed states is loading; mediumItems is not part
    // of this check. Both variants share WhileSubscribed and differ in their initial value.
    val loadingState: StateFlow<Boolean> = if (fromTab) {
        observeUpgradeNeeded()
            .ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    } else {
        combine(
            observeUpgradeNeeded(),
            meItem.isLoading(),
            badgeCountsState.isLoading(),
            teamItems.isLoading(),
            queuedItems.isLoading(),
            assigneeItems.isLoading(),
            tagItems.isLoading()
        ) { states -> states.any { it } }
            .ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    }

    // The current channel and manager, for the screen's click handlers.
    suspend fun getCurrentManager(): ChannelIdState = fetchDataState()

    // Restarts the Action.FetchChats entry of sharingControl. This is the same key
    // openedBadgesFlow and most StateFlows here pass to stateIn or shareIn.
    fun fetchChats() {
        sharingControl.restart(Action.FetchChats)
    }

    // The opens are saved first and emitted after, so tagItems rebuilds only once the save
    // returns. If the save throws, nothing is emitted.
    fun updateOpenedChatTagKey(chatTags: List<ChatTagNode>) {
        viewModelScope.launch {
            val channelId = fetchCurrentChannelId()
            val openTags = flattenChatTagOpens(channelId, chatTags)
            updateOpenedTagKeysUseCase.setOpenChatTags(channelId, openTags)
            openedChatTagKeysFlow.emit(openTags)
        }
    }

    // Depth-first walk that adds a ChatTagOpen for every opened node at any depth, parent before
    // children. For example, an opened root, its opened child, and a closed grandchild with an
    // opened child yield three entries.
    private fun flattenChatTagOpens(
        channelId: String,
        chatTags: List<ChatTagNode>
    ): List<ChatTagOpen> {
        val openTags = mutableListOf<ChatTagOpen>()
        chatTags.forEach { tag ->
            if (tag.isOpened) {
                openTags.add(ChatTagOpen(tag.key, channelId))
            }
            if (tag.children.isNotEmpty()) {
                openTags.addAll(flattenChatTagOpens(channelId, tag.children))
            }
        }
        return openTags
    }

    // Missing badges give count 0 and updatedAt 0L, the same as the initial value of
    // userChatBadges.
    data class UserChatBadges(
        val allUserChatCount: Int,
        val allUserChatUpdatedAt: Long,
        val unassignedUserChatCount: Int,
        val unassignedUserChatUpdatedAt: Long
    )

    // Values produced by frontAlfStateFlow. EnableFrontAlfV2 is both its initial value and its
    // fallback.
    enum class FrontAlfVersion {
        EnableFrontAlfV2, EnableFrontAlfV1V2
    }
}
