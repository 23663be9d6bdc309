/*
 * Supplies the content lambda that StopScreenShareDialog passes to ChannelDialog, which draws the
 * stop-sharing description.
 */
package feature.meet.dialog

import androidx.compose.runtime.Composable

internal object StopScreenShareComposables {

    private val stopDialogLambda: @Composable () -> Unit = {
        StopScreenShareDialogText.Content()
    }

    val content: @Composable () -> Unit
        get() = stopDialogLambda
}
