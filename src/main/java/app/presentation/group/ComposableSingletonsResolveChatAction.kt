/*
 * Holds one reusable composable lambda that shows AlreadyTerminatedMeetDialog with a
 * caller-supplied dismiss callback.
 */
package app.presentation.group

import androidx.compose.runtime.Composable
import channel.meet.dialog.AlreadyTerminatedMeetDialog

object ComposableSingletonsResolveChatAction {
    /**
     * The same onDismiss callback is passed as both dialog arguments.
     */
    val resolveChatActionLambda: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
        AlreadyTerminatedMeetDialog(onDismiss, onDismiss)
    }
}
