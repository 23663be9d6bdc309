/*
 * Builds the dialog shown when attachments go over composer limits, turning each exceeded
 * ComposerLimit into a localized label paired with its maxCount. The message text is built once
 * per exceedTypes list and shown in a ChannelDialog whose only button, like an outside dismiss,
 * calls onDismiss.
 */
package attachment.preview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.bezier.component.ChannelDialog
import app.composer.ComposerLimit
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun renderExceedDialog(
    exceedTypes: ImmutableList<ComposerLimit>,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Recomputed only when exceedTypes changes; context is read inside but is not a key.
    val message = remember(exceedTypes) {
        val allLabels = exceedTypes.map {
            // Because this when is used as a value, every ComposerLimit case needs a branch here.
            val label = when (it) {
                ComposerLimit.File -> Defaults.common.file
                ComposerLimit.Form -> Defaults.common.form
                ComposerLimit.ActionButton -> Defaults.common.actionButton
            }
            label to it.maxCount
        }
        val compact = allLabels.joinToString(", ") { (label, _) ->
            label.resolveString(context)
        }
        // Each entry becomes the resolved label, a colon and the maxCount placed through
        // maxCountFormat.
        val withCount = allLabels.joinToString(", ") { (label, maxCount) ->
            val value = label.resolveString(context) + ": " +
                String.format(Defaults.common.maxCountFormat.resolveString(context), maxCount)
            value
        }
        // The message format gets two arguments, first the plain label list and then the list with
        // counts.
        String.format(
            Defaults.attachmentPreview.exceedDialog.message.resolveString(context),
            compact,
            withCount
        )
    }

    ChannelDialog(
        onDismissRequest = onDismiss,
        message = { Text(message) },
        buttons = {
            addButton(
                text = { Defaults.common.confirm.translate() },
                onClick = onDismiss
            )
        }
    )
}
