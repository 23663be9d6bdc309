/*
 * Exposes the current channel's managers with online status as a load state, along with whether a
 * loading skeleton should show. managerOnlineItems starts as LoadingState and re-runs the use case
 * on every channel change, cancelling the previous channel's flow. With fromTab, the skeleton flag
 * follows only the contract's loading flow (observeUpgradeNeeded) and starts false. Otherwise it
 * starts true and stays on while that flow is true or the list is still LoadingState. Both paths pass through ensureSkeletonDuration.
 */
package app.galreren

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.extensions.takeUntilIdleState
import app.manager.list.ManagerOnlineItem
import app.chat.usecase.GetManagerOnlineItemFlowUseCase as GetManagersWithOnlineStatusUseCase
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.feature.main2.ensureSkeletonDuration
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * Both interfaces are implemented by forwarding to the injected delegates.
 */
class GalreRenViewModel(
    savedStateHandle: SavedStateHandle,
    private val mainViewModelDelegate: MainViewModelContract,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getManagersWithOnlineStatusUseCase: GetManagersWithOnlineStatusUseCase,
) : ViewModel(), MainViewModelContract by mainViewModelDelegate, ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * The "fromTab" argument must be present; if it is missing, checkNotNull throws
     * IllegalStateException when the view model is built.
     */
    private val fromTab = checkNotNull(savedStateHandle.get<Boolean>("fromTab"))

    /**
     * Lazily starts collecting on the first subscriber and keeps running until viewModelScope is
     * cancelled, even with no collectors.
     */
    val managerOnlineItems: StateFlow<LoadState<List<ManagerOnlineItem>>> = currentChannelIdFlow()
        .flatMapLatest { channelId -> getManagersWithOnlineStatusUseCase(channelId).map { IdleState(it) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadingState)

    // Outside the tab, the skeleton also stays while the manager list is still loading
    val shouldShowSkeletonFlow: StateFlow<Boolean> = if (fromTab) observeUpgradeNeeded().ensureSkeletonDuration().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false) else combine(
        observeUpgradeNeeded(), managerOnlineItems.takeUntilIdleState()
    ) { loading, status -> loading || status is LoadingState }
        .ensureSkeletonDuration().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
}
