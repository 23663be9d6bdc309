/*
 * Loads the channels available for an email into a StateFlow and sends one-off events when a
 * channel is chosen or another login is requested. State starts as LoadingState and becomes
 * IdleState only when initialize finishes. Events go through a SharedFlow with no replay.
 */
package com.dordavel.channel.desk.android.feature.saml.select

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.entity.nameDesc.description
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import saml.select.compose.SamlChannelContentItemUiModel
import app.saml.ChannelLookupUseCase
import app.saml.FindChannelsByEmailUseCase
import androidx.lifecycle.viewModelScope

class SamlChannelSelectViewModel(
    getSamlAvailableChannelsUseCase: FindChannelsByEmailUseCase,
    private val requestSamlUseCase: ChannelLookupUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
  private val getSamlAvailableChannelsUseCase = getSamlAvailableChannelsUseCase

  private val mutableState = MutableStateFlow<LoadState<SamlChannelSelectUiState>>(LoadingState)
  val state: StateFlow<LoadState<SamlChannelSelectUiState>> = mutableState

  private val mutableEvents = MutableSharedFlow<SamlChannelSelectUiEvent>()
  val events: SharedFlow<SamlChannelSelectUiEvent> = mutableEvents

  fun initialize(email: String) {
    viewModelScope.launch {
      // If findChannels throws, this coroutine ends and the state stays LoadingState.
      val channels = getSamlAvailableChannelsUseCase.findChannels(email)
      // A missing name or description becomes an empty string so every item has text, while
      // avatarUrl is passed through unchanged.
      val channelItems = channels.map { channel ->
        SamlChannelContentItemUiModel(
          id = channel.id,
          name = channel.name ?: "",
          desc = channel.description ?: "",
          avatarUrl = channel.avatarUrl
        )
      }
      val uiState = SamlChannelSelectUiState(
        email = email,
        channelItems = channelItems
      )
      // Nothing sets LoadingState again, so a second initialize call replaces the idle state
      // directly with the new list.
      mutableState.emit(IdleState(uiState))
    }
  }

  fun selectChannel(channelId: String) {
    viewModelScope.launch {
      // The lookup result is wrapped unchanged in ChannelSelected for the collector to act on.
      val result = requestSamlUseCase.lookup(channelId)
      mutableEvents.emit(SamlChannelSelectUiEvent.ChannelSelected(result))
    }
  }

  fun clickOtherLoginButton() {
    viewModelScope.launch {
      mutableEvents.emit(SamlChannelSelectUiEvent.ClickOtherLoginButton)
    }
  }
}
