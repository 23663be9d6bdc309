/*
 * Three confirmation dialogs built on BezierDialog. Each shows a translated title, a cancel button
 * wired to the caller's dismiss callback, and one primary action button wired to a second
 * callback. The missed-call dialog also shows a translated description.
 */
package app.callhistory.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog as BezierDialog
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun AllCallHistoryDeletionDialog(
    onDeleteClick: () -> Unit,
    dismiss: () -> Unit,
) {
    BezierDialog(
        onDismissRequest = dismiss,
        title = { Text(text = Defaults.callHistory.deleteAllTitle.translate()) },
    ) {
        // Cancel reuses the same dismiss callback the dialog gets for being closed, so both paths
        // run identical caller code.
        showCancelButton(dismiss)
        // The button title is a lambda returning a translated string, unlike the dialog title,
        // which is a composable Text; red marks the action as a deletion.
        addButton(
            text = { Defaults.callHistory.delete.translate() },
            type = ButtonType.Primary,
            color = ButtonColor.Red,
            onClick = onDeleteClick,
        )
    }
}

@Composable
fun AlreadyHandledMissedCallDialog(
    onCallClick: () -> Unit,
    dismiss: () -> Unit,
) {
    BezierDialog(
        onDismissRequest = dismiss,
        title = { Text(text = Defaults.meet.missedCall.dialog.alreadyHandledTitle.translate()) },
        message = { Text(text = Defaults.meet.missedCall.dialog.alreadyHandledDescription.translate()) },
    ) {
        showCancelButton(dismiss)
        // Blue instead of red, since this action starts a call rather than deleting anything.
        addButton(
            text = { Defaults.meet.missedCall.dialog.call.translate() },
            type = ButtonType.Primary,
            color = ButtonColor.Blue,
            onClick = onCallClick,
        )
    }
}

@Composable
fun CallHistoryDeletionDialog(
    onDeleteClick: () -> Unit,
    dismiss: () -> Unit,
) {
    BezierDialog(
        onDismissRequest = dismiss,
        title = { Text(text = Defaults.callHistory.deleteTitle.translate()) },
    ) {
        showCancelButton(dismiss)
        // Differs from the delete-all dialog only in its title key; the button label and styling
        // are the same.
        addButton(
            text = { Defaults.callHistory.delete.translate() },
            type = ButtonType.Primary,
            color = ButtonColor.Red,
            onClick = onDeleteClick,
        )
    }
}
