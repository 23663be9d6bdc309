/*
 * Keeps the team call screen state. Each socket connected event triggers a fresh read of team meet
 * histories, which are persisted and then pushed to the screen. Group and direct chat socket
 * messages are mirrored into two in-memory maps keyed by chat id, and startMeetSession reads the
 * group map for a temporary code and password. Init blocks and property initializers run in
 * declaration order, so bus and socketMessages exist before the second init block starts
 * collecting.
 */
package app.dalveza

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.socket2.ConnectionState
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.DirectChatSocketData
import com.dordavel.channel.desk.android.model.event.GroupSocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pelronia.GetMeetHistoryTeamChatRecommendationsUseCase

/**
 * State holder for DalveZa. Keeps group and direct chats updated from socket events
 * and provides the team meet histories together with recommendations.
 */
class DalveZaViewModel(
    private val application: Application,
    private val persistence: DalveZaPersistence,
    private val subscribePelroNiaEventHistoriesUseCase: SubscribePelroNiaEventHistoriesUseCase,
    private val getTeamChatRecommendationUseCase: GetMeetHistoryTeamChatRecommendationsUseCase,
    private val meetService: MeetService,
    private val pelroNiaEventHistoryPredicate: PelroNiaEventHistoryPredicate,
) : ViewModel() {

    /**
     * Holds the latest group for each group id. Each event builds a new map rather than changing
     * the old one, so the StateFlow sees a new value, and Delete removes the entry.
     */
    private val socketUpdatedGroupChats = MutableStateFlow<Map<String, GroupSocketData.Group>>(emptyMap())
    /**
     * Holds the latest direct chat for each direct chat id, with the same copy-on-update rule as
     * the group map.
     */
    private val socketUpdatedDirectChats = MutableStateFlow<Map<String, DirectChatSocketData.DirectChat>>(emptyMap())

    init {
        // collectLatest cancels only an unfinished setup call. The job launched in
        // subscribePelroNiaEventHistoriesAsync belongs to viewModelScope and keeps running after a
        // newer event arrives.
        viewModelScope.launch {
            SocketConnectionStateStore.lastConnectionEvent
                .filterIsInstance<ConnectionState.SocketConnectedEvent>()
                .collectLatest {
                    // Runs on every connected event, reconnects included, so histories are read
                    // again each time.
                    setupPelroNiaHistorySubscription()
                }
        }
    }

    /**
     * Only Loaded states pass, and flatMapLatest drops the inner flow of an older state once a
     * newer one arrives. For example, histories [a, b] emit ([a, b], []), while an empty history
     * list emits ([], recs) for each recommendation update.
     */
    fun getPelroNiaHistoriesAndRecommendManagersStream(channelId: String, userId: String):
        Flow<Pair<List<PelroNiaHistory>, List<PelroNiaRecommendation>>> =
        pelroNiaEventHistories
            .filterIsInstance<PelroNiaHistoriesState.Loaded>()
            .flatMapLatest { state ->
                if (state.pelroNiaHistories.isEmpty()) {
                    // Emits one pair for each recommendation list, always paired with an empty
                    // history list.
                    getTeamChatRecommendationUseCase(channelId = channelId, userId = userId)
                        .transformLatest { recommendations ->
                            emitAll(flowOf(emptyList<PelroNiaHistory>() to recommendations))
                        }
                } else {
                    // Non-empty histories are emitted once with no recommendations, so the two
                    // lists are never both non-empty.
                    flowOf(state.pelroNiaHistories to emptyList())
                }
            }

    /**
     * Refreshes the subscribed team meet histories.
     */
    fun refreshSubscribes(channelId: String, userId: String) {
        subscribePelroNiaEventHistoriesUseCase.refreshSubscribes(channelId, userId)
    }

    private suspend fun setupPelroNiaHistorySubscription() {
        // Clears the once-only tracking before subscribing again, so those analytics can fire
        // again after a reconnect.
        PelroNiaAnalyticsTracker.clearUniqueTrackOnce()
        subscribePelroNiaEventHistoriesAsync()
    }

    private fun subscribePelroNiaEventHistoriesAsync() {
        viewModelScope.launch {
            // first() takes a single snapshot and then stops collecting, so later emissions are
            // not followed here.
            val latestPelroNiaHistories = subscribePelroNiaEventHistoriesUseCase().first()
            // Persisting happens before the state update, so the rows are stored before the screen
            // sees them.
            persistPelroNiaHistories(latestPelroNiaHistories.pelroNiaHistories)
            updatePelroNiaHistories(
                histories = latestPelroNiaHistories.pelroNiaHistories,
                showSnackbarOnStatusUpdate = true,
            )
        }
    }

    private suspend fun persistPelroNiaHistories(histories: List<PelroNiaHistory>) {
        // Calls update once per history, in list order. An exception stops the loop and also skips
        // the state update.
        histories.forEach { history ->
            persistence.update(history)
        }
    }

    // ================== Socket handling ==================

    private val bus = SocketEventBusProvider.get()

    /**
     * Raw socket messages emitted by the event bus.
     */
    private val socketMessages: Flow<Any?> = bus.messages

    /**
     * Collects group and direct chat socket data which belongs to the current channel.
     */
    init {
        viewModelScope.launch {
            // Two separate collectors read the same bus flow, one for each socket data type.
            socketMessages
                .filterIsInstance<GroupSocketData>()
                .filter { it.group.channelId == getCurrentUserId() }
                .collect { groupSocketData ->
                    updateSocketGroups(groupSocketData)
                }
        }
        viewModelScope.launch {
            socketMessages
                .filterIsInstance<DirectChatSocketData>()
                .filter { it.directChat.channelId == getCurrentUserId() }
                .collect { directChatSocket ->
                    updateSocketDirectChats(directChatSocket)
                }
        }
    }

    /**
     * Create and Update both put the group under its id, so a repeated Create replaces the earlier
     * entry. Deleting an unknown id leaves the contents unchanged.
     */
    private fun updateSocketGroups(groupSocketData: GroupSocketData) {
        socketUpdatedGroupChats.update { currentChats ->
            when (groupSocketData.messageAction) {
                MessageAction.Create,
                MessageAction.Update,
                -> currentChats.toMutableMap().apply { put(groupSocketData.group.id, groupSocketData.group) }

                MessageAction.Delete,
                -> currentChats.toMutableMap().apply { remove(groupSocketData.group.id) }
            }
        }
    }

    /**
     * Uses the same upsert and delete rules as updateSocketGroups, keyed by direct chat id.
     */
    private fun updateSocketDirectChats(directChatSocket: DirectChatSocketData) {
        socketUpdatedDirectChats.update { currentChats ->
            when (directChatSocket.messageAction) {
                MessageAction.Create,
                MessageAction.Update,
                -> currentChats.toMutableMap().apply { put(directChatSocket.directChat.id, directChatSocket.directChat) }

                MessageAction.Delete,
                -> currentChats.toMutableMap().apply { remove(directChatSocket.directChat.id) }
            }
        }
    }

    /**
     * Starts a group meet session with the temporary code and password of the matching group chat.
     */
    fun startMeetSession(pelroNiaHistory: PelroNiaHistory?, groupSocketData: GroupSocketData?) {
        // A TwcException is shown as a toast; any other exception propagates to the caller.
        try {
            when {
                // On Create, the group is looked up in the cached map rather than read from
                // groupSocketData. If the collector has not stored it yet, code and password fall
                // back to empty strings.
                groupSocketData?.messageAction == MessageAction.Create -> {
                    meetService.startGroupMeetSession(
                        context = application,
                        code = socketUpdatedGroupChats.value[groupSocketData.group.id]?.tempCode ?: "",
                        password = socketUpdatedGroupChats.value[groupSocketData.group.id]?.password ?: "",
                    )
                }

                // With no socket data, the history's groupId selects the cached group. Any other
                // combination, such as Update or Delete data or a history without a groupId, does
                // nothing.
                groupSocketData == null && pelroNiaHistory?.groupId != null -> {
                    meetService.startGroupMeetSession(
                        context = application,
                        code = socketUpdatedGroupChats.value[pelroNiaHistory.groupId]?.tempCode ?: "",
                        password = socketUpdatedGroupChats.value[pelroNiaHistory.groupId]?.password ?: "",
                    )
                }

                else -> Unit
            }
        } catch (twcException: TwcException) {
            // A toast appears only when the exception has a non-null message.
            twcException.message?.let { AppHelper.showToastExt(it) }
        }
    }

    /**
     * Marks the subscribed histories as watched.
     */
    fun checkWatchSubscribedHistories(channelId: String, userId: String) {
        // Delegates to the use case; this view model keeps no watched state of its own.
        subscribePelroNiaEventHistoriesUseCase.checkWatchSubscribedHistories(
            channelId = channelId,
            userId = userId,
        )
    }
}
