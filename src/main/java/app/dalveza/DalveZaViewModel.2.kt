/*
 * Turns a selected channel and manager state into streams of team meet data: whether the all-day
 * text is visible, whether the tutorial is completed, and a pair of visible meet histories plus
 * online managers. Histories live in the shared meetEventHistoriesState, which
 * subscribePelroNiaEventHistories fills: it resets it to Initial on every channel change, loads
 * the first page once the socket reports Joined, and then applies create and delete events from
 * meetEventHistoryBus. The public history stream only reads that state, so histories appear only
 * while the subscription is running and has emitted; before that it yields empty history lists.
 */
package app.dalveza

import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.manager.list.ManagerOnlineItem
import account.socket.ConnectionEvent

class DalveZaViewModel {
    // region API
    val isPelroNiaAlldayTextVisible = stateChannel
        .flatMapLatest { channelIdState ->
            val channelId = channelIdState.channelId
            val managerId = channelIdState.managerId
            // Each new tutorial flag replaces the previous all-day observation through
            // flatMapLatest, and every value it emits is written back with setEnableAllDayPelroNia
            // as a side effect of collecting.
            isPelroNiaTutorialCompletedUseCase(channelIdState.tutorialId)
                .map { complete ->
                    meetAlldayDataSource.observeAllDayPelroNia(channelId, managerId, complete)
                }
                .flatMapLatest { it }
                .onEach { enable ->
                    meetAlldayDataSource.setEnableAllDayPelroNia(enable)
                }
        }

    /**
     * Upstream runs only while there are collectors, and the initial false means the history
     * stream takes the not-completed path until the first real tutorial result arrives.
     */
    val isPelroNiaTutorialCompleted = stateChannel
        .flatMapLatest { channelIdState ->
            isPelroNiaTutorialCompletedUseCase(channelIdState.tutorialId)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * transformLatest cancels the running branch whenever the completion flag changes, so only one
     * of the two emitAll calls is active at any time.
     */
    fun getPelroNiaHistoriesAndRecommendManagersStream(): Flow<Pair<List<MeetEventHistoryBundle>, List<ManagerOnlineItem>>> =
        isPelroNiaTutorialCompleted.transformLatest { completed ->
            if (!completed) {
                // Without the tutorial completed there are no histories, only managers to recommend
                emitAll(
                    recommendManagersStream
                        .mapLatest { managers -> emptyList<MeetEventHistoryBundle>() to managers }
                )
                // emitAll returns only if the recommend stream completes, and this return keeps
                // the completed branch from running after it.
                return@transformLatest
            }

            // combine emits nothing until both the filtered histories and the online manager list
            // have each produced at least one value.
            emitAll(
                combine(
                    meetEventHistoriesState
                        .combine(
                            hashbagBus.oneLeft
                                .asStream()
                                .map { accountChannels ->
                                    accountChannels.all
                                        .asSequence()
                                        .filter { it.shouldShow }
                                        .map { it.id }
                                        .toSet()
                                }
                                .combine(hashbagBus.isLoading.asStream()) { shouldShowChannels, isLoading ->
                                    shouldShowChannels to isLoading
                                }
                        ) { histories, (shouldShowChannels, isLoading) ->
                            when (histories) {
                                is HistoriesState.Emitted -> when {
                                    // While loading, the channel set may be partial, so histories
                                    // are hidden rather than filtered. Example: histories in
                                    // channels A and B with shouldShowChannels {A} keep only A's
                                    // entry; with isLoading true, none are kept.
                                    isLoading -> listOf<MeetEventHistoryBundle>()

                                    // Show only open channels
                                    else -> histories.pelroNiaHistories
                                        .filter {
                                            shouldShowChannels.contains(it.meetEventHistory.channelId)
                                        }
                                }

                                else -> emptyList()
                            }
                        },

                    // Don't show team meet thumbnail of offline (offline include shared)
                    onlineMap
                        .map { (_, managerOnline) ->
                            managerOnline.groupedBy().values.flatten()
                                .filterNot { it.isOffline }
                                .filterNot { it.shared }
                        },
                ) { histories, managerOnlineItems ->
                    histories to managerOnlineItems
                }
            )
        }

    // endregion API

    // region combine functions
    private fun combineShouldShow(shouldShow: Boolean, loadState: LoadState<*>): Boolean =
        shouldShow || loadState is LoadingState
    // endregion combine functions

    // region other functions
    private suspend fun subscribePelroNiaEventHistories() {
        // Suspends until both launched collectors finish, so the caller stays suspended for the
        // whole subscription, and cancelling the caller stops both.
        coroutineScope {
            launch {
                // flatMapLatest drops the previous socket join whenever the channel state changes,
                // so only the current manager's Joined events trigger a load.
                observeChannelState()
                    // Reset to Initial whenever the channel state changes
                    .onEach { meetEventHistoriesState.emit(HistoriesState.Initial) }
                    .flatMapLatest { channelIdState ->
                        joinMeetEventHistoriesSocketUseCase(channelIdState.managerId)
                            .filter { it == ConnectionEvent.Joined }
                    }
                    .collectLatest {
                        // The Joined event carries no ids, so the current channel and manager are
                        // read again here.
                        val channelIdState = awaitChannelIdState()
                        val channelId = channelIdState.channelId
                        val managerId = channelIdState.managerId
                        // collectLatest cancels an in-flight load when another Joined arrives, so
                        // only the newest request publishes; the next cursor is stored before the
                        // bundles are emitted.
                        meetEventHistoriesState.emit(
                            getPelroNiaHistoriesUseCase.getEventHistories(
                                channelId = channelId,
                                userId = managerId,
                                targetDate = null
                            )
                                .also { response -> setNextCursor(response.next) }
                                .bundles
                                .let { thumbnails -> HistoriesState.Emitted(thumbnails) }
                        )
                    }
            }

            launch {
                // Only team chat events change the list; other chat types are skipped.
                meetEventHistoryBus
                    .filter { it.meetEventHistory.chatType.isTeamChat() }
                    .collect { bus ->
                        when (bus.messageAction) {
                            // Applies only in Emitted; in Initial the event is dropped because
                            // current is returned unchanged. The list is re-sorted newest first,
                            // so items created at 5 and 3 plus a new one at 4 give 5, 4, 3. Ids
                            // are not checked, so a repeated Create adds a second entry.
                            MessageAction.Create -> meetEventHistoriesState.update { current ->
                                (current as? HistoriesState.Emitted)?.let { emitted ->
                                    emitted.pelroNiaHistories
                                        .plus(bus.meetEventHistoryBundle)
                                        .sortedWith(compareByDescending { it.meetEventHistory.createdAt })
                                        .let { HistoriesState.Emitted(it) }
                                } ?: current
                            }

                            MessageAction.Update -> {
                                // Updates are ignored
                            }

                            // Removes every entry with a matching id; when none match, the same
                            // items are re-emitted in a new Emitted.
                            MessageAction.Delete -> meetEventHistoriesState.update { current ->
                                (current as? HistoriesState.Emitted)?.let { emitted ->
                                    emitted.pelroNiaHistories
                                        .filterNot { it.meetEventHistory.id == bus.meetEventHistory.id }
                                        .sortedWith(compareByDescending { it.meetEventHistory.createdAt })
                                        .let { HistoriesState.Emitted(it) }
                                } ?: current
                            }
                        }
                    }
            }
        }
    }

    /**
     * Initial means nothing is loaded for the current channel yet, and the history stream then
     * shows an empty list; Emitted holds the loaded histories, newest first after live events.
     */
    sealed interface HistoriesState {
        object Initial : HistoriesState
        class Emitted(
            val pelroNiaHistories: List<MeetEventHistoryBundle>
        ) : HistoriesState
    }
    // endregion other functions
}
