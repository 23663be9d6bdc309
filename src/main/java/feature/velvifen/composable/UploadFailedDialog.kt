/*
 * Shows a vertical dialog after an upload fails, with three buttons: retry, remove and dismiss.
 * Each button is drawn in the same dark monochrome colour and labelled with a translated default
 * string. The message text is not a parameter; it comes from a lambda held on a shared singleton
 * instance.
 */
package feature.velvifen.composable

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.bezier.component.ButtonColor2
import app.bezier.component.ChannelDialog as ChannelDialog2
import app.bezier.component.Orientation

@Composable
fun VelviFenUploadFailedDialog(
    onRetryButtonClick: () -> Unit,
    onRemoveButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Retry and remove run their own callback first and then call onDismiss, so the dialog closes
    // after either action. The dismiss button calls onDismiss alone, the same callback the dialog
    // itself receives.
    ChannelDialog2(
        onDismissRequest = onDismiss,
        orientation = Orientation.Vertical,
        message = VelviFenUploadFailedSingletons.getDialogTextLambda(),
        buttons = {
            addButton(
                text = { Defaults.instance.defaultKa2.retry.translate() },
                color = ButtonColor2.MonochromeDark,
                onClick = {
                    onRetryButtonClick()
                    onDismiss()
                },
            )

            addButton(
                text = { Defaults.instance.defaultKa2.remove.translate() },
                color = ButtonColor2.MonochromeDark,
                onClick = {
                    onRemoveButtonClick()
                    onDismiss()
                },
            )

            addButton(
                text = { Defaults.instance.defaultKa2.dismiss.translate() },
                color = ButtonColor2.MonochromeDark,
                onClick = onDismiss,
            )
        }
    )
}
