/*
 * Builds the current channel's manager list with each manager's online and do-not-disturb state,
 * and starts a direct chat with a chosen manager. The list follows the current channel id and is
 * held eagerly as a StateFlow. Each new chat's channel id goes out on a one-slot shared flow, and
 * every MainViewModelContract call forwards to the injected main view model.
 */
package app.cynonix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.direct.CreateDirectChatRequestUseCase
import app.chat.direct.ManagerOnlineListUseCase
import app.error.Event2
import app.manager.list.ManagerOnlineItem
import kotlinx.coroutines.reactive.asFlow
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CynoNixViewModel(
  private val mainViewModelDelegate: MainViewModelContract,
  getOwnerManagerOnlineItemUseCase: ManagerOnlineListUseCase,
  private val createDirectChatRequestUseCase: CreateDirectChatRequestUseCase,
) : ViewModel(), MainViewModelContract {

  /**
   * There is no replay, so ids emitted while nothing collects are lost. A slow collector gets a
   * one-slot buffer in which a newer id replaces an unread older one, so emit never suspends.
   */
  private val channelIdFlow = MutableSharedFlow<String>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  /**
   * Read-only view, so only this class can emit new channel ids.
   */
  val channelIdReadOnlyFlow: SharedFlow<String> = channelIdFlow

  /**
   * When the channel id changes, flatMapLatest cancels the previous manager stream, so a switch
   * from channel A to B stops A's updates. Collection starts at once with an empty list. A manager
   * counts as online whenever its online value is non-null, and a missing name becomes an empty
   * string.
   */
  val participantsFlow: StateFlow<List<BrabeRoSettingsUiState>> = currentChannelIdFlow()
    .flatMapLatest { channelId ->
      getOwnerManagerOnlineItemUseCase.observeManagers(channelId).asFlow()
    }
    .map { managers ->
      managers!!.map { managerOnline: ManagerOnlineItem ->
        BrabeRoSettingsUiState(
          id = managerOnline.manager.id,
          name = managerOnline.manager.getName().orEmpty(),
          avatarUrl = managerOnline.manager.avatarUrl,
          online = managerOnline.online != null,
          doNotDisturb = managerOnline.manager.doNotDisturb
        )
      }
    }
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.Eagerly,
      initialValue = emptyList()
    )

  fun createDirectChat(
    participantManagerId: String,
  ) {
    // Runs in viewModelScope, so clearing the view model cancels a request still in flight. A null
    // current channel id is passed on as it is, and the use case's result is emitted to
    // channelIdReadOnlyFlow.
    viewModelScope.launch {
      channelIdFlow.emit(
        createDirectChatRequestUseCase(
          channelId = fetchCurrentChannelId(),
          managerIds = listOf(participantManagerId),
        )
      )
    }
  }

  /**
   * From here on, each contract member forwards unchanged to mainViewModelDelegate and adds no
   * behaviour of its own.
   */
  override fun openChannel(channelId: String) =
    mainViewModelDelegate.openChannel(channelId)

  override fun observeUpgradeNeeded(): Flow<Boolean> =
    mainViewModelDelegate.observeUpgradeNeeded()

  override suspend fun fetchDataState(): ChannelIdState =
    mainViewModelDelegate.fetchDataState()

  override fun observeThrowables(): Flow<Event2<Throwable>> =
    mainViewModelDelegate.observeThrowables()

  override suspend fun fetchCurrentChannelId(): String =
    mainViewModelDelegate.fetchCurrentChannelId()

  override fun release() =
    mainViewModelDelegate.release()

  override fun observeManagerState(): SharedFlow<ChannelIdState> =
    mainViewModelDelegate.observeManagerState()

  override suspend fun fetchManagerId(channelId: String): String? =
    mainViewModelDelegate.fetchManagerId(channelId)
}
