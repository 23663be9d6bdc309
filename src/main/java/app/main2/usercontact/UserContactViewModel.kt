/*
 * Builds the user-contact screen state for the current channel: a paged list of users in the
 * selected segment, gated by read permission, plus the paid-plan bundle, usage limit and skeleton
 * visibility. Permission, segment, paid state and masking state are combined, and any change to
 * one of them restarts the load from the first page through transformLatest. After the first page,
 * each signal sent to refreshChannel by retryFetch appends the next page while a cursor remains.
 * emitSegmentCount and onClickSingleSegment replace the segment through segmentCountChannel, and
 * fetchUserContact restarts the list and usage-limit sharing through the ControlRegistry.
 */
package app.main2.usercontact

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.billing.BillStatus
import app.zalvilix.ZalviLixLimitUseCase
import masking.MaskingState
import app.error.ErrorHandleDelegate
import feature.main2.ui.UserListItemState
import masking.GetMaskingStateFlowUseCase
import app.usercontact.GetAllUserCountRequestUseCase
import app.usercontact.GetChannelStateUseCase
import app.usercontact.GetSegmentUseCase
import app.usercontact.GetUsersBySegmentRequestUseCase
import app.usercontact.HasUserContactReadPermissionRequestUseCase
import app.util2.Quadruple
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.feature.main2.ensureSkeletonDuration
import com.dordavel.channel.desk.android.model.api.Segment
import com.dordavel.channel.desk.android.model.bundle.ChannelPaidBundle
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.enumerate.Feature
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@OptIn(ExperimentalCoroutinesApi::class)
class UserContactViewModel(
    savedStateHandle: SavedStateHandle,
    mainViewModelDelegate: MainViewModelContract,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val zalviLixLimitUseCase: ZalviLixLimitUseCase,
    private val hasUserContactReadPermissionRequestUseCase: HasUserContactReadPermissionRequestUseCase,
    private val getChannelStateUseCase: GetChannelStateUseCase,
    private val getAllUserCountRequestUseCase: GetAllUserCountRequestUseCase,
    private val getUsersBySegmentRequestUseCase: GetUsersBySegmentRequestUseCase,
    private val getMaskingStateFlowUseCase: GetMaskingStateFlowUseCase,
    private val refreshSegmentUseCase: GetSegmentUseCase,
    private val sharingControl: ControlRegistry
) : ViewModel(), MainViewModelContract by mainViewModelDelegate, ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * checkNotNull throws IllegalStateException during construction if the saved state has no
     * fromTab entry; the value only chooses which skeleton flow is built.
     */
    private val fromTab: Boolean = checkNotNull(savedStateHandle["fromTab"])

    /**
     * Started eagerly with a BeforeTrial, Active placeholder so paid state is always available;
     * flatMapLatest drops the previous channel's state source when the channel id changes.
     */
    private val channelPaidBundle = currentChannelIdFlow()
        .flatMapLatest {
            getChannelStateUseCase.getChannelState(it)
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            ChannelPaidBundle(BillStatus.TrialPeriod.BeforeTrial, ChannelState.Active, null)
        )

    // 이벤트 발생시 remote에 가져오지 않고 count fetch
    private val segmentCountChannel = MutableSharedFlow<SegmentInfo>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * mapLatest cancels a permission check still running for a previous channel.
     */
    val permissionFlow = currentChannelIdFlow()
        .mapLatest {
            hasUserContactReadPermissionRequestUseCase.hasUserContactReadPermission(it)
        }
    /**
     * Each channel emission resets the segment to the all-user count, and values pushed into
     * segmentCountChannel replace it until the next channel change. The one-slot DROP_OLDEST
     * buffer lets tryEmit never suspend and keeps only the newest pending segment.
     */
    private val segmentFlow = merge(
        currentChannelIdFlow().mapLatest {
            CountedOrExpressions(getAllUserCountRequestUseCase.getUserCount(it))
        },
        segmentCountChannel
    )
    /**
     * distinctUntilChanged keeps the masking subscription alive when the same channel id is
     * emitted again.
     */
    private val maskingStateFlow = currentChannelIdFlow()
        .distinctUntilChanged()
        .flatMapLatest { getMaskingStateFlowUseCase.getMaskingStateFlow(it) }

    // requests the next page of users
    private val refreshChannel = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val _shouldShowSkeleton = MutableStateFlow(false)
    val shouldShowSkeleton = _shouldShowSkeleton.asStateFlow()

    // navigation events
    private val _navigateTo = MutableSharedFlow<BlockedUserRoute>()
    private val navigateTo: SharedFlow<BlockedUserRoute> = _navigateTo.asSharedFlow()

    /**
     * combine emits nothing until all four inputs have produced a value. Any exception from the
     * inputs or from a page request becomes ErrorState through catch and ends the flow until the
     * sharing control restarts it.
     */
    private val userItemsEntry = combine(
        permissionFlow,
        segmentFlow,
        channelPaidBundle.map { state -> state.paidState },
        maskingStateFlow,
    ) { permission, segment, paidState, maskingState ->
        Quadruple(permission, segment, paidState, maskingState)
    }.transformLatest<Quadruple<Boolean, SegmentInfo, BillStatus, MaskingState>, LoadState<UserItemsEntry>> { (permission, segment, paidState, maskingState) ->
        val channelId = fetchCurrentChannelId()
        // Emitted on every input change, so switching segment or masking shows loading again
        // before the new first page.
        emit(LoadingState)
        // Without permission no request is made, but the segment is still published with an empty
        // list.
        if (!permission) {
            emit(
                IdleState(
                    UserItemsEntry(
                        hasPermission = false,
                        selectedSegment = segment,
                        users = listOf()
                    )
                )
            )
            return@transformLatest
        }

        // A null cursor requests the first page.
        val (firstUsers, firstCursor) = getUsersBySegmentRequestUseCase.getUsersBySegment(
            channelId,
            segment.orExpressions,
            null
        )
        var users = firstUsers
        var nextCursor = firstCursor

        emit(
            IdleState(
                UserItemsEntry(
                    hasPermission = true,
                    selectedSegment = segment,
                    users = users.map {
                        // Items use the paidState and maskingState of this run; a change to either
                        // restarts the whole load rather than remapping the loaded users.
                        UserListItemState.create(it, paidState, maskingState)
                    }
                )
            )
        )

        // each request loads the next page while a cursor remains
        refreshChannel.takeWhile { nextCursor != null }.collect {
            val (moreUsers, cursor) = getUsersBySegmentRequestUseCase.getUsersBySegment(
                channelId,
                segment.orExpressions,
                nextCursor
            )
            nextCursor = cursor
            // distinctBy keeps the first occurrence, so already shown users keep their place and
            // overlapping entries are dropped: [a, b] plus [b, c] gives [a, b, c].
            users = (users + moreUsers).distinctBy { it.id }
            emit(
                IdleState(
                    UserItemsEntry(
                        hasPermission = true,
                        selectedSegment = segment,
                        users = users.map {
                            UserListItemState.create(it, paidState, maskingState)
                        }
                    )
                )
            )
        }
    }.catch { emit(ErrorState(it)) }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchUserContact), LoadingState)

    /**
     * Shared under the same action as the list, so fetchUserContact restarts both.
     */
    private val usageLimitState = currentChannelIdFlow()
        .flatMapLatest {
            zalviLixLimitUseCase.invoke(it, Feature.MU)
        }.stateIn(viewModelScope, sharingControl.get(Action.FetchUserContact), null)

    /**
     * From a tab, visibility follows only observeUpgradeNeeded; otherwise it is also true while the
     * list is in LoadingState, and it starts true.
     */
    private val skeletonVisibleFlow = if (fromTab) {
        observeUpgradeNeeded().ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    } else {
        combine(
            observeUpgradeNeeded(),
            userItemsEntry
        ) { skeleton, items ->
            skeleton || items is LoadingState
        }.ensureSkeletonDuration().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    }

    /**
     * These getters return the same flow instances on every access.
     */
    val paidBundleFlow get() = channelPaidBundle
    val usageLimitStateFlow get() = usageLimitState
    val skeletonVisibleStateFlow get() = skeletonVisibleFlow
    val loadStateFlow get() = userItemsEntry
    val segmentEvents get() = navigateTo

    fun onManageBlockedUserClick() {
        // _navigateTo has no buffer, so emit suspends until a collector takes the route; the
        // coroutine is cancelled if viewModelScope ends first.
        viewModelScope.launch {
            val currentUser = fetchDataState()
            val route = BlockedUserRoute.StartBlockedUserListActivity(
                currentUser.channelId,
                currentUser.managerId
            )
            _navigateTo.emit(route)
        }
    }

    fun showSkeleton() {
        _shouldShowSkeleton.value = true
    }

    fun fetchUserContact() {
        // Restarts the flows shared under Action.FetchUserContact, which reloads the list from the
        // first page and the usage limit.
        sharingControl.restart(Action.FetchUserContact)
    }

    fun retryFetch() {
        // Loads the next page, not a new first page. With no replay, the signal is lost when no
        // page collector is active, for example while the first page is still loading or after a
        // run has ended.
        refreshChannel.tryEmit(Unit)
    }

    fun emitSegmentCount(count: Int) {
        // Replaces the current segment with a count-based one, which restarts the list load from
        // the first page.
        segmentCountChannel.tryEmit(CountedOrExpressions(count))
    }

    fun onClickSingleSegment(segment: Segment) {
        viewModelScope.launch {
            // Only the id of the passed segment is used; the segment is fetched again so the list
            // is requested with its current expressions.
            val refreshedSegment = refreshSegmentUseCase.getSegment(fetchCurrentChannelId(), segment.id).segment
            segmentCountChannel.tryEmit(SegmentWrapper(refreshedSegment))
        }
    }

    /**
     * Sets the same flag that showSkeleton raises back to false.
     */
    fun hideSkeleton() {
        _shouldShowSkeleton.value = false
    }
}
