/*
 * Turns actions on the enforcement screen into one-off UI events. One event moves back to the
 * channel list; the other looks up a channel and sends the result. Error handling is delegated to
 * the injected ErrorHandleDelegate.
 */
package com.dordavel.channel.desk.android.feature.saml.error

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.saml.ChannelLookupUseCase
import androidx.lifecycle.viewModelScope

class CalnoTiaViewModel(
  private val requestSamlUseCase: ChannelLookupUseCase,
  defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(),
  ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

  /**
   * With no replay buffer, an event emitted while nothing collects is dropped.
   */
  private val mutableEvents = MutableSharedFlow<CalnoTiaUiEvent>()
  val events: SharedFlow<CalnoTiaUiEvent> = mutableEvents

  fun moveToChannelList() {
    viewModelScope.launch {
      mutableEvents.emit(
        value = CalnoTiaUiEvent.MoveToChannelList
      )
    }

  }

  fun samlRequest(channelId: String) {
    viewModelScope.launch {
      val result = requestSamlUseCase.lookup(channelId)
      mutableEvents.emit(
        value = CalnoTiaUiEvent.ChannelSelected(result)
      )
    }
  }
}
