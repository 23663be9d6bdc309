/*
 * Shows a dialog for failed attachment uploads with retry, remove and dismiss buttons. When the
 * upload state reports more than one failed file, an extra checkbox appears. Its value lives in
 * remembered Compose state and reaches the retry and remove callbacks as a boolean. Both the
 * dismiss button and the dialog's dismiss request call the same onDismiss.
 */
package attachment.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.Orientation
import app.bezier.component.ChannelDialog as channelDialog
import app.chat.input.InputAction
import io.channel.bezier.component.Checkbox
import io.channel.bezier.component.toggle
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun showFailedUploadDialog(
    state: InputAction.UploadFailed,
    onRetryButtonClick: (checkboxChecked: Boolean) -> Unit,
    onRemoveButtonClick: (checkboxChecked: Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered so the choice survives recomposition; it starts Off, so with one failed file both
    // callbacks always receive false.
    val checkboxState = remember { mutableStateOf(Checkbox.CheckboxState.Off) }

    channelDialog(
        onDismissRequest = onDismiss,
        orientation = Orientation.Vertical,
        header = Header.Text(),
        content = if (state.hasMultipleErrorFile) {
            {
                // Each click writes the toggled state back, updating the checkbox and later button
                // results.
                Checkbox(
                    state = checkboxState.value,
                    label = translate(Defaults.attachment.failedUpload.dialog.checkboxLabel),
                    onClick = { checkboxState.value = checkboxState.value.toggle() },
                )
            }
        } else {
            null
        },
        negativeAndPositiveButtons = {
            addButton(
                label = RetryLabel,
                color = ButtonColor.MonochromeDark,
                onClick = { onRetryButtonClick(checkboxState.value == Checkbox.CheckboxState.On) },
            )
            addButton(
                label = RemoveLabel,
                color = ButtonColor.MonochromeDark,
                onClick = { onRemoveButtonClick(checkboxState.value == Checkbox.CheckboxState.On) },
            )
            addButton(
                label = DismissLabel,
                color = ButtonColor.MonochromeDark,
                onClick = onDismiss,
            )
        },
    )
}
