/*
 * Builds the side drawer's state by pairing the current channel and its operation status with the
 * full channel list, which is only fetched while refreshing is switched on. The current channel id
 * drives a per-channel flow of channel details plus operation status. That flow is combined with
 * the channel-list flow into one StateFlow of LoadState. Callers must call startRefreshing before
 * the state can leave LoadingState. The state's start policy comes from sharingControl under
 * Action.FetchChannels, the same key that fetchChannels restarts.
 */
package feature.main2.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channeloperation.ObserveChannelOperation
import app.main2.usercontact.ControlRegistry
import app.usecase.GetChannelFlowUseCase
import app.usecase.GetChannelsRequestUseCase
import app.manager3.ManagerBadgeUseCase as GetManagerBadgeByChannelIdUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.model.entity.nameDesc.description
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class MainSideDrawerViewModel(
   mainViewModelDelegate: MainViewModelContract,
   getChannelFlowUseCase: GetChannelFlowUseCase,
   getChannelsRequestUseCase: GetChannelsRequestUseCase,
   getDefaultChannelOperationFlow: ObserveChannelOperation,
   getManagerBadgeByChannelIdUseCase: GetManagerBadgeByChannelIdUseCase,
   private val sharingControl: ControlRegistry,
) : ViewModel(), MainViewModelContract by mainViewModelDelegate {
   
   /**
    * flatMapLatest drops the previous channel's inner flows whenever the current channel id
    * changes, so stale details or status never mix with the new channel.
    */
   private val selectedChannelOperationFlow: Flow<Pair<Channel, ChannelOperation>> = currentChannelIdFlow().flatMapLatest {
      channelId ->
      val queryChannelFlow = getChannelFlowUseCase(channelId)
      // Only changes to id, name, avatarUrl or description pass through, because these are the
      // only channel fields the drawer shows; other updates are suppressed.
      val channelFlow = queryChannelFlow.distinctUntilChanged { old, new ->
         old.id == new.id &&
         old.name == new.name &&
         old.avatarUrl == new.avatarUrl &&
         old.description == new.description
      }
      // Operation updates are reduced to changes of inOperation, the only operation field the
      // state reads.
      val operationFlow = getDefaultChannelOperationFlow(channelId).filterNotNull().distinctUntilChanged { old, new ->
         old.inOperation == new.inOperation
      }
      // combine emits nothing until both the channel flow and the operation flow have produced a
      // value.
      combine(channelFlow, operationFlow, ::Pair)
   }
   /**
    * Starts false, so the state stays LoadingState until startRefreshing is called.
    */
   private val refreshingFlag = MutableStateFlow(false)
   // Channels are only requested while the flag is on; otherwise the list is null.
   private val channels: Flow<List<Channel>?> = refreshingFlag.mapLatest {
      // mapLatest cancels a pending request when the flag flips again before that request
      // finishes.
      if (it) getChannelsRequestUseCase() else null
   }
   
   val state: StateFlow<LoadState<MainSideDrawerState>> = combine(selectedChannelOperationFlow, channels) { selectedChannel, channels ->
      channels?.let {
         val (channel, operation) = selectedChannel
         IdleState(
            MainSideDrawerState(
               channelName = channel.name,
               channelAvatarUrl = channel.avatarUrl,
               channelDescription = channel.description,
               inOperation = operation.inOperation,
               otherChannels = channels.filter { it.id != channel.id }
                  .map { otherChannel ->
                     val otherChannelBadge = getManagerBadgeByChannelIdUseCase(otherChannel.id)
                     ChannelListItem(
                        id = otherChannel.id,
                        name = otherChannel.name,
                        avatarUrl = otherChannel.avatarUrl,
                        alert = otherChannelBadge?.alert ?: 0,
                        unread = otherChannelBadge?.unread ?: 0,
                     )
                  },
            ),
         )
      } ?: LoadingState
   }.catch {
      // Any upstream exception becomes an ErrorState value, and the flow then completes with that
      // as its last value.
      emit(ErrorState(throwable = it))
   }.stateIn(
      viewModelScope,
      sharingControl[Action.FetchChannels],
      LoadingState,
   )
   
   fun startRefreshing() {
      refreshingFlag.value = true
   }
   
   fun stopRefreshing() {
      refreshingFlag.value = false
   }
   
   /**
    * Passes Action.FetchChannels to sharingControl.restart, the same key whose entry was given to
    * stateIn.
    */
   fun fetchChannels() {
      sharingControl.restart(Action.FetchChannels)
   }
}
