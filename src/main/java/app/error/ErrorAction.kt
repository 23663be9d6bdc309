/*
 * What the screen needs to show one error: the converted error, the dialog priority, an optional
 * retry, whether the screen closes afterwards and the id of the crash report, if one was recorded.
 */
package app.error

import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.error.ChannelError

data class ErrorAction(
    val error: ChannelError,
    val shouldFinishScreen: Boolean,
    val dialogPriority: DialogPriority,
    val onRetry: (() -> Unit)?,
    val reportId: String?,
)
