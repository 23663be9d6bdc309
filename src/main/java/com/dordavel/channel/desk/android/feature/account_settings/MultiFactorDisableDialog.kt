/*
 * Asks the user to confirm turning off multi-factor authentication. It shows a translated title
 * and description with Cancel and OK buttons, and keeps no state of its own.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun MultiFactorDisableDialog(
    onConfirmClick: () -> Unit,
    dismiss: () -> Unit,
) {
    // Cancel and outside dismissal both call dismiss. The OK button is given only onConfirmClick
    // and never dismiss, so dismiss does not run on confirm.
    ChannelDialog(
        onDismissRequest = dismiss,
        title = { Text(translate(Defaults.instance.settings().security().multiFactor().disable().title())) },
        message = { Text(translate(Defaults.instance.settings().security().multiFactor().disable().description())) },
        buttons = {
            showCancelButton(dismiss)
            showOkButton(onConfirmClick)
        }
    )
}
