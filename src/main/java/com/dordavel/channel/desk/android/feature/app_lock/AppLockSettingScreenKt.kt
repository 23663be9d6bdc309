/*
 * Builds the app lock settings screen from the view model's UI state: two switches, the password
 * actions, and a password bottom sheet whenever the state holds an active one. UiEventCollector
 * handles the one-shot UI events, using the device biometric check, the host activity and the
 * dialog controller to open prompts, toasts and dialogs. Every user action calls a view model
 * method directly.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lock.sheet.AppLockBottomSheetDialog
import app.lock.sheet.BottomSheetState
import dialog.LocalDialogController
import app.extensions.findActivity
import androidx.biometric.BiometricManager

@Composable
fun AppLockSettingScreen(
  onFinish: () -> Unit,
  viewModel: AppLockSettingViewModel = hiltViewModel()
) {
  val state by viewModel.state.collectAsStateWithLifecycle()
  val context = LocalContext.current
  // If the host is not a FragmentActivity, the screen draws nothing and event collection never
  // starts.
  val activity = context.findActivity() as? FragmentActivity ?: return
  val dialogController = LocalDialogController.current

  // Whether biometric authentication can be used on this device
  val isBioAvailable =
    remember {
      BiometricManager.from(context).canAuthenticate(255) == 0
    }

  // Keyed on the view model, so collection starts once and restarts only for a new view model
  // instance.
  LaunchedEffect(viewModel) {
    viewModel.events.collect(
      UiEventCollector(context, activity, isBioAvailable, dialogController, viewModel)
    )
  }

  val bottomSheetState = state.toIdle()?.bottomSheetState
  when (bottomSheetState) {
    is BottomSheetState.BottomSheet -> {
      AppLockBottomSheetDialog(
        bottomSheetState,
        { viewModel.addInput(it) },
        { viewModel.deleteLastInput() },
        { viewModel.hideModalBottomSheet() }
      )
    }
    else -> {}
  }

  // Both switches show as off while the state is not idle.
  AppLockSettingScreenContent(
    state.toIdle()?.appLockSwitchState ?: false,
    state.toIdle()?.bioAuthSwitchState ?: false,
    onFinish,
    { viewModel.showSetPasswordSheet() },
    { viewModel.showUnsetPasswordSheet() },
    { viewModel.showChangePasswordSheet() },
    isBioAvailable,
    { viewModel.setBioAuthenticate() },
    { viewModel.unsetBioAuthenticate() }
  )
}
