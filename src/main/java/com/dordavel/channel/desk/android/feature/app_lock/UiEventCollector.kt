/*
 * Turns the settings view model's one-shot AppLockAction events into UI side effects, handling
 * each event at most once. Enable and disable events open an BiometricPrompt prompt whose callback updates the
 * view model. Three events only show a translated toast. The ask event opens a suggestion dialog
 * through the dialog controller.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import android.content.Context
import androidx.fragment.app.FragmentActivity
import dialog.DialogController
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.error.Event2 as Event
import kotlinx.coroutines.flow.FlowCollector
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.text
import androidx.biometric.BiometricPrompt
import com.dordavel.channel.desk.android.feature.app_lock.AppLockAction.SuggestBioAuthenticate

class UiEventCollector(
  private val context: Context,
  private val fragmentActivity: FragmentActivity,
  private val showDialog: Boolean,
  private val dialogController: DialogController,
  private val viewModel: AppLockSettingViewModel,
) : FlowCollector<Event<AppLockAction>> {
  override suspend fun emit(value: Event<AppLockAction>) {
    // When getContentIfNotHandled returns null, handling stops with no effect.
    val event = value.getContentIfNotHandled() ?: return
    when (event) {
      is AppLockAction.SetBioAuthenticate -> {
        val enableLockCallback = EnableLockCallback(viewModel, context)
        val dialogInfo =
          BiometricPrompt.PromptInfo
            .Builder()
            .setTitle(Defaults.bioAuthPrompt.enable.title.text(context))
            .setSubtitle(Defaults.bioAuthPrompt.enable.subtitle.text(context))
            .setNegativeButtonText(Defaults.common.cancel.text(context))
            .setAllowedAuthenticators(255)
            .build()
        // The enable and disable branches differ only in their translated texts and their
        // callback; both pass the same 255 argument to b.
        BiometricPrompt(fragmentActivity, enableLockCallback).authenticate(dialogInfo)
      }
      is AppLockAction.UnsetBioAuthenticate -> {
        val disableLockCallback = DisableLockCallback(viewModel, context)
        val dialogInfo =
          BiometricPrompt.PromptInfo
            .Builder()
            .setTitle(Defaults.bioAuthPrompt.disable.title.text(context))
            .setSubtitle(Defaults.bioAuthPrompt.disable.subtitle.text(context))
            .setNegativeButtonText(Defaults.common.cancel.text(context))
            .setAllowedAuthenticators(255)
            .build()
        BiometricPrompt(fragmentActivity, disableLockCallback).authenticate(dialogInfo)
      }
      is SuggestBioAuthenticate -> {
        Toast.show(context, Defaults.toasts.appLock.suggestBioAuthenticate.text(context))
      }
      is Unset -> {
        Toast.show(context, Defaults.toasts.appLock.appLockUnset.text(context))
      }
      is Change -> {
        Toast.show(context, Defaults.toasts.appLock.appLockChanged.text(context))
      }
      is AppLockSet -> {
        // showDialog is the biometric availability flag from the settings screen, so on a device
        // that fails that check the ask event does nothing.
        if (showDialog) {
          dialogController.showWithContent { dismiss ->
            DismissDialogContent(viewModel).renderDismissDialog(dismiss)
          }
        }
      }
    }
  }

}
