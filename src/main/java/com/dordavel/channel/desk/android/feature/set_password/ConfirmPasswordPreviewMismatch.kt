/*
 * Renders the confirm-password section with a fixed state in which the entries differ, so
 * passwordValid is false and an error message is set.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ConfirmPasswordPreviewMismatch {
  @Composable
  fun Content() {
    confirmPasswordSection(
        remember {
          // Held in remember so recomposition reuses one state; the empty lambdas below never
          // update it.
          mutableStateOf(
              SetPasswordUIState(
                  newPassword = "password123",
                  confirmPassword = "456",
                  passwordHidden = false,
                  passwordValid = false,
                  error = "비밀번호가 일치하지 않습니다."
              )
          )
        }.value,
        {},
        {}
    )
  }
}
