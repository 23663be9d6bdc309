/*
 * For each emitted message, shows a confirmation dialog whose title, description and button labels
 * are resolved from Defaults against the context. Only the blue primary confirm button has a click
 * action, and that action switches the view model into edit mode for the message.
 */
package directchat

import android.content.Context
import androidx.activity.ComponentActivity
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import kotlinx.coroutines.flow.FlowCollector
import log.content.ChatMessageItem as ChatMessageItem2

class ActionDialogCollector internal constructor(
    private val activity: ComponentActivity,
    private val context: Context,
    private val viewModel: DirectChatViewModel
) : FlowCollector<ChatMessageItem2> {

    /**
     * Reached only from the confirm button, with the message captured when its dialog was built.
     */
    private fun handleButtonClick(message: ChatMessageItem2) {
        viewModel.switchEditMode(message)
    }

    override suspend fun emit(value: ChatMessageItem2) {
        val defaults = Defaults
        // Buttons are added cancel first and then confirm, and every emission builds and shows a
        // new dialog.
        MondrianDialog(activity)
            .setTitleText(defaults.defaultDt2.directChat.confirmDialog.title.resolveString(context))
            .setDescription(defaults.defaultDt2.directChat.confirmDialog.description.resolveString(context))
            .addButton(defaults.defaultDt2.directChat.confirmDialog.cancelText.resolveString(context), Button.ButtonType2.Secondary, Button.ButtonColor2.Monochrome)
            .addButton(defaults.defaultDt2.directChat.confirmDialog.confirmText.resolveString(context), Button.ButtonType2.Primary, Button.ButtonColor2.Blue) {
                // The lambda captures this emission's value, so confirming a later dialog acts on
                // that dialog's own message.
                handleButtonClick(value)
            }
            .show()
    }
}
