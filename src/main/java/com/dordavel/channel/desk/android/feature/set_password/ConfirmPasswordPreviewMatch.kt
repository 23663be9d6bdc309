/*
 * Renders the confirm-password section with both entries equal and passwordValid true, passing no
 * error argument.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ConfirmPasswordPreviewMatch {
  @Composable
  fun Content() {
    confirmPasswordSection(
        remember {
          // Held in remember so recomposition reuses one state; the empty lambdas leave it fixed.
          mutableStateOf(
              SetPasswordUIState(
                  newPassword = "password123",
                  confirmPassword = "password123",
                  passwordHidden = false,
                  passwordValid = true
              )
          )
        }.value,
        {},
        {}
    )
  }
}
