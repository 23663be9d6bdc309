/*
 * Holds at most one dialog at a time as Compose state: a content lambda, an optional dismiss
 * callback and the priority of what is shown. Every show method first asks canShowPriority whether
 * the request may replace the current dialog, then calls dismiss(false) so the old callback hears
 * a non-user close, and only then installs the new priority and content. The content gets a close
 * lambda that leads back to dismiss(true), which clears all three fields so a host drawing content
 * sees null.
 */
package dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.bezier.component.ButtonScope
import app.bezier.component.ChannelDialog
import app.ui.text.Strings
import app.ui.text.translate

class DialogController {
    /**
     * A null value means no dialog is shown, which lets any request through.
     */
    private val  currentPriority = mutableStateOf<DialogPriority?>(null)
    var  content:(@Composable () -> Unit)?  by  mutableStateOf(null)
        private set
    var  onDismiss: ((Boolean) -> Unit)? by  mutableStateOf(null)
        private set


    /**
     * Read without observation, as the callback in dismiss is: the show calls run in a composition
     * and then write both, which would otherwise start that composition again, without end.
     */
    val priority: DialogPriority? get() = Snapshot.withoutReadObservation { currentPriority.value }

    /**
     * A request wins on a strictly higher priority value. On an equal value it wins only if it is
     * Default. For example, a Default request replaces a showing Default, but another equal
     * non-Default request is dropped without any callback.
     */
    private fun  canShowPriority(priority: DialogPriority):  Boolean {
        // If no current dialog, allow showing
        if ( this.priority == null ) {
            return true
        }

        // Compare priorities
        if ( priority.priority > this.priority!!.priority ) {
            return true
        }

        // If same priority but new priority is default, allow
        if ( priority == DialogPriority.Default && priority.priority == this.priority!!.priority ) {
            return true
        }

        // Otherwise block
        return false
    }

     fun showWithDismiss(priority: DialogPriority, onDismiss: (Boolean) -> Unit, content: @Composable (() -> Unit) -> Unit) {
        if ( canShowPriority(priority) ) {
            // This must run before the new callback is stored, because dismiss invokes and then
            // nulls onDismiss. Storing first would fire and erase the new callback instead of the
            // old one.
            dismiss(false)
            currentPriority.value = priority
            // The content gets a callback that closes the dialog
            this.content = {
                content { this.dismiss(true) }
            }
            this.onDismiss = onDismiss
        }
    }

     fun showWithContent(priority: DialogPriority = DialogPriority.Default, content: @Composable (() -> Unit) -> Unit) {
        if ( canShowPriority(priority) ) {
            dismiss(false)
            currentPriority.value = priority
            // With no callback stored, closing this dialog only clears state.
            this.onDismiss = null
            this.content = {
                content { this.dismiss(true) }
            }
        }
    }

     fun showError(channelError: ChannelError, priority: DialogPriority, onRetry: (() -> Unit)? = null, onClose: (() -> Unit)? = null, suffix: String? = null) {
        if ( canShowPriority(priority) ) {
            dismiss(false)
            currentPriority.value = priority
            this.onDismiss = null
            this.content = {
                this.renderDefaultErrorDialog(channelError, onRetry, onClose, suffix)
            }
        }
    }

     @Composable
    fun showDialog(visible: Boolean, onDismiss: () -> Unit, priority: DialogPriority = DialogPriority.Default, content: @Composable (() -> Unit) -> Unit) {
        // When visible is false, the caller's onDismiss runs on every such composition, and this
        // controller's state is left as it is.
        if ( visible ) {
            if ( canShowPriority(priority) ) {
                dismiss( userInteraction = false )
                currentPriority.value = priority
                this.onDismiss = null
                this.content = {
                    content {
                        // The caller's callback runs before dismiss(true) clears the controller.
                        onDismiss()
                        dismiss(true)
                    }
                }
            }
        } else {
            onDismiss()
        }
    }

     fun show(info: OpenedSimpleDialogInfo, priority: DialogPriority = DialogPriority.Default) {
        showWithContent(priority) { close ->
            ChannelDialog(
                onDismissRequest = close,
                title = info.title?.let { title -> { Text(title) } },
                message = { Text(info.text) },
                buttons = {
                    info.buttons.forEach { button ->
                        addButton(text = { button.text }, onClick = {
                            button.action()
                            close()
                        })
                    }
                },
            )
        }
    }

     /**
      * The priority is cleared before the stored callback runs, and the callback gets
      * userInteraction. With nothing shown, the call only rewrites null fields.
      */
     fun dismiss(userInteraction: Boolean = true) {
        val userAction: Boolean = userInteraction
        currentPriority.value = null
        Snapshot.withoutReadObservation { onDismiss }?.invoke(userAction)
        onDismiss = null
        content = null
    }

     @Composable
    private fun renderDefaultErrorDialog(error: ChannelError, onRetry: (() -> Unit)?, onClose: (() -> Unit)?, suffix: String?) {
        // When the description has non-blank text, it becomes the main message and error.message
        // moves to the description slot. For example, message "Failed" with description "Timeout"
        // and suffix "x" shows "Failed" above "Timeout (x)".
        val hasDescription: Boolean = !error.description.isNullOrBlank()
        // With a description, the error message is shown above it
        val description: (@Composable () -> Unit)? = if ( hasDescription ) {
            @Composable { Text(error.message) }
        } else {
            null
        }
        val baseMessage: String? = error.description?.let { text ->
            if ( !text.isBlank() ) {
                text
            } else {
                null
            }
        }
        val messageBase: String = baseMessage ?: error.message
        val finalMessage: String = if ( suffix != null ) {
            messageBase + " (" + suffix + ")"
        } else {
            messageBase
        }
        val message: @Composable () -> Unit = {
            Text(finalMessage)
        }
        // Dismissing from outside the dialog behaves like the cancel or confirm button.
        val dismissAndClose: () -> Unit = {
            dismiss(true)
            onClose?.invoke()
        }
        val buttonsConfig: ButtonScope.() -> Unit = {
            if ( onRetry != null ) {
                addButton(text = { Strings.errorDialog().cancel().translate() }, onClick = {
                    dismiss(true)
                    onClose?.invoke()
                })
                addButton(text = { Strings.errorDialog().retry().translate() }, onClick = {
                    onRetry()
                    dismiss(true)
                })
            } else {
                addButton(text = { Strings.errorDialog().confirm().translate() }, onClick = {
                    dismiss(true)
                    onClose?.invoke()
                })
            }
        }
        ChannelDialog(onDismissRequest = dismissAndClose, title = description, message = message, buttons = buttonsConfig)
    }
}
