/*
 * Starts the logout once, when the view model is created, and holds no state for the screen.
 */
package com.dordavel.channel.desk.android.feature.session_timeout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.LogoutUseCase

class SessionTimeoutViewModel(
  private val logoutUseCase: LogoutUseCase
) : ViewModel() {

  init {
    viewModelScope.launch {
      // Logout runs to completion even if the screen's scope is cancelled
      withContext(NonCancellable) {
        // Any exception from logout is caught and dropped, so a failed logout leaves the screen
        // showing.
        runCatching { logoutUseCase.logout() }
      }
    }
  }
}
