/*
 * Shows the switch dialog with the third party flag taken from the effect, and ties its confirm
 * action to the view model's confirmSwitch followed by dismissal.
 */
package app.userchat2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import switchdialog.SwitchDialog

/**
 * Content of the switch dialog.
 * Confirming notifies the view model and then dismisses the dialog.
 *
 * @param state Effect carrying the third party flag shown by the dialog
 * @param viewModel UserChatViewModel to handle the switch action
 * @param onDismiss Callback to dismiss the dialog
 */
@Composable
fun SwitchDialogContent(
    state: UserChatEffect.ShowSwitchDialog,
    viewModel: UserChatViewModel,
    onDismiss: () -> Unit
) {
    // The flag is read once per composition from the effect instance the dialog was opened with.
    val isThirdParty = state.isThirdParty
    val onConfirmed = remember(onDismiss, viewModel) {
        {
            viewModel.confirmSwitch()
            onDismiss()
        }
    }
    SwitchDialog(isThirdParty, onConfirmed, onDismiss)
}
