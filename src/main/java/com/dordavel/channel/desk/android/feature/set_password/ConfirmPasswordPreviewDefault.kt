/*
 * Renders the confirm-password section from the initial UI state with two no-op callbacks, so
 * typing leaves the state unchanged.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ConfirmPasswordPreviewDefault {
  @Composable
  fun Content() {
    confirmPasswordSection(
        remember { mutableStateOf(SetPasswordUIState.initial()) }.value,
        {},
        {}
    )
  }
}
