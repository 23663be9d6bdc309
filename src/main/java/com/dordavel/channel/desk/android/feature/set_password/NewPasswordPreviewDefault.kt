/*
 * Renders the new-password section from the initial UI state; both callbacks are no-ops, so the
 * state never changes.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object NewPasswordPreviewDefault {
  @Composable
  fun Content() {
    newPasswordSection(
        remember {
          mutableStateOf(SetPasswordUIState.initial())
        }.value,
        {},
        {}
    )
  }
}
