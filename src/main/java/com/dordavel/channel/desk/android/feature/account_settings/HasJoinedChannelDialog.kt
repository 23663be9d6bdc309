/*
 * Shows a one-button dialog with a translated message about a joined channel. The OK button and an
 * outside dismissal both call the same dismiss callback.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * The dialog holds no state of its own. The caller decides when it appears and has to stop showing
 * it from within dismiss.
 */
@Composable
fun HasJoinedChannelDialog(
    dismiss: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = dismiss,
        message = { Text(translate(Defaults.instance.channel().joined().message())) },
        buttons = {
            addButton(
                text = {
                    translate(Defaults.instance.common().ok())
                },
                onClick = dismiss
            )
        }
    )
}
