/*
 * Shows the delete dialog's translated confirm label as a Material Text; confirmButtonLambda calls
 * it.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun DeleteConfirmDialogConfirmText() {
    Text(Defaults.strings.velviFenHistory.deleteDialog.confirm.translate())
}
