/*
 * Holds the message and confirm-button composables for the terminate-meeting confirmation. Each is
 * stored once in a private val, so message and confirmButton always return the same lambda
 * instances.
 */
package feature.meet.dialog

import androidx.compose.runtime.Composable

internal object ConfirmTerminateMeetComposables {

    private val messageLambda: @Composable () -> Unit = {
        ConfirmTerminateMessageText.Content()
    }

    private val confirmButtonLambda: @Composable () -> Unit = {
        ConfirmTerminateButtonText.Content()
    }

    val message: @Composable () -> Unit
        get() = messageLambda

    val confirmButton: @Composable () -> Unit
        get() = confirmButtonLambda
}
