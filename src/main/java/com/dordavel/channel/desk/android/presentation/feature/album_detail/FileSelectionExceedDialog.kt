/*
 * Shows an AppDialog whose body is a shared lambda and whose setup adds one dismiss button. The
 * setup block is remembered per onDismiss.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.text.translate
import app.bezier.component.ChannelDialog as AppDialog
import app.bezier.component.ButtonScope
import app.ui.text.Strings

@Composable
fun FileSelectionExceedDialog(
    onDismiss: () -> Unit,
) {
    AppDialog(
        onDismiss,
        content = FileSelectionExceedComposables.fileSelectionExceedLambda,
        buttons = remember(onDismiss) { { onDialogCreate(onDismiss) } },
    )
}

/**
 * The button and the dialog's own dismissal both call the same onDismiss.
 */
private fun ButtonScope.onDialogCreate(
    onDismiss: () -> Unit,
) {
    addButton(
        text = {
            Strings.DISMISS_BUTTON.translate()
        },
        onClick = onDismiss,
    )
}
