/*
 * Shows an indeterminate circular spinner in a modal dialog, which goes away only when the caller
 * stops composing it.
 */
package app.component

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * A progress dialog that ignores dismiss requests.
 */
@Composable
fun ProgressDialog() {
    Dialog(
        onDismissRequest = {}
    ) {
        CircularProgressIndicator()
    }
}
