/*
 * Holds the inputs that choose the delete dialog's wording. The title names the author when
 * deleting someone else's message, and the description changes for broadcasted thread messages.
 */
package app.messages.dialog

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import io.channel.desk.android.domain.model.MessageViewType

data class DeleteMessageConfirmDialogState(
    val isMine: Boolean,
    val profileName: String?,
    val viewType: MessageViewType,
) {
    /**
     * The formatted others-message title is used only when the message isn't the user's and a name
     * is known. For example, isMine=false with a null profileName falls back to the generic
     * confirm title.
     */
    @Composable
    fun getTitle() = if (isMine.not() && profileName != null) {
        translateFormatted(
            input = Defaults.messageTexts().deleteTexts().othersMessageTexts().othersMessageTitle(),
            data = arrayOf(profileName)
        )
    } else {
        translate(Defaults.messageTexts().deleteTexts().confirmTexts().confirmTitle())
    }

    @Composable
    fun getDescription() = when (viewType) {
        MessageViewType.ThreadBroadcasted ->
            translate(
                Defaults.threadTexts().broadcastTexts().broadcastDeleteTexts()
                    .broadcastDeleteConfirmTexts().broadcastDeleteDescription()
            )
        else ->
            translate(Defaults.messageTexts().deleteTexts().confirmTexts().confirmDescription())
    }
}
