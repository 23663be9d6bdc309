/*
 * Draws SuggestBioAuthDialog, passing it a DismissAction on the view model and the given dismiss
 * callback.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.compose.runtime.Composable

internal class DismissDialogContent(private val viewModel: AppLockSettingViewModel) {

  @Composable
  fun renderDismissDialog(dismiss: () -> Unit) {
    SuggestBioAuthDialog(DismissAction(viewModel), dismiss)
  }

}
