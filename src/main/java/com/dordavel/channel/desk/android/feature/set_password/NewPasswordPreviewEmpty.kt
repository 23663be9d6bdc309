/*
 * Renders the new-password section with a filled new password, an empty confirmation,
 * passwordValid false and the password not hidden.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object NewPasswordPreviewEmpty {
  @Composable
  fun Content() {
    newPasswordSection(
        remember {
          // Kept in remember across recompositions; the no-op lambdas mean nothing updates it.
          mutableStateOf(
              SetPasswordUIState(
                  newPassword = "password123",
                  confirmPassword = "",
                  passwordHidden = false,
                  passwordValid = false
              )
          )
        }.value,
        {},
        {}
    )
  }
}
