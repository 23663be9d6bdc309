/*
 * Shows the delete dialog's translated cancel label as a Material Text; cancelButtonLambda calls
 * it.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun DeleteConfirmDialogCancelText() {
    Text(Defaults.strings.velviFenHistory.deleteDialog.cancel.translate())
}
