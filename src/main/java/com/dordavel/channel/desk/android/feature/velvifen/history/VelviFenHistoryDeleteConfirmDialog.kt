/*
 * Asks the user to confirm deleting a history item, with a translated title and message and two
 * large buttons. The secondary cancel button only dismisses. The red primary delete button runs
 * onConfirm and then dismisses.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun VelviFenHistoryDeleteConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // onDismiss is also passed as the dialog's own dismiss handler, and the delete button calls it
    // after onConfirm, so the caller hides the dialog in one place whichever path closes it.
    ChannelDialog(
        onDismiss,
        title = {
            Text(text = Defaults.velviFen.deleteTitle.translate())
        },
        message = {
            Text(text = Defaults.velviFen.deleteMessage.translate())
        },
        buttons = {
            addButton(
                text = { Defaults.velviFen.cancel.translate() },
                size = ButtonSize.L,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeDark,
                onClick = {
                    onDismiss()
                }
            )

            addButton(
                text = { Defaults.velviFen.delete.translate() },
                size = ButtonSize.L,
                type = ButtonType2.Primary,
                color = ButtonColor2.Red,
                onClick = {
                    onConfirm()
                    onDismiss()
                }
            )
        }
    )
}
