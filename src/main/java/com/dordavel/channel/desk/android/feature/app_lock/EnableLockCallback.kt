/*
 * Overrides onAuthenticationSucceeded of BiometricPrompt.AuthenticationCallback so that, after the
 * base call, biometric auth is turned on in the view model and a translated toast confirms it.
 * UiEventCollector passes this callback along with the enable prompt.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import android.content.Context
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.text
import androidx.biometric.BiometricPrompt

class EnableLockCallback(
  private val viewModel: AppLockSettingViewModel,
  private val context: Context
) : BiometricPrompt.AuthenticationCallback() {
  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    super.onAuthenticationSucceeded(result)
    viewModel.updateBioAuthenticateStatus(true)
    Toast.show(context, Defaults.toasts.appLock.bioAuthEnabled.text(context))
  }

}
