/*
 * Shows a modal dialog holding a spinner. Back presses and taps outside do not dismiss it, and the
 * platform default width is turned off, so the dialog is not held to the standard width.
 */
package app.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun FullScreenProgressDialog(onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        CircularProgressIndicator()
    }
}
