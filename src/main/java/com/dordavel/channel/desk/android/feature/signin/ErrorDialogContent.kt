/*
 * Shows the message from a ShowSignInFailureDialog event in an ErrorDialog, closing it through the
 * callback that DialogController supplies.
 */
package com.dordavel.channel.desk.android.feature.signin

import androidx.compose.runtime.Composable
import dialogs.ErrorDialog

internal class ErrorDialogContent(
    private val event: SignInEvent.ShowSignInFailureDialog,
) {
    @Composable
    fun Body(onDismiss: () -> Unit) {
        ErrorDialog(
            message = event.message,
            onDismiss = onDismiss,
        )
    }
}
