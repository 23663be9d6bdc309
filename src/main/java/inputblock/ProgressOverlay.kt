/*
 * A modal spinner shown over a chat screen while a request started from its input block (such as
 * joining a group) runs. Back or a tap outside asks the caller to cancel that request; the overlay
 * stays until the caller stops showing it.
 */
package inputblock

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun ProgressOverlay(onCancel: () -> Unit) {
    Dialog(onDismissRequest = onCancel) {
        CircularProgressIndicator()
    }
}
