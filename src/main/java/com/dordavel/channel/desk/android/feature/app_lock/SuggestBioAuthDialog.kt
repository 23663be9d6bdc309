/*
 * Shows a dialog suggesting biometric authentication, with one button that only dismisses and a
 * primary blue button that accepts.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.compose.runtime.Composable

import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun SuggestBioAuthDialog(
    onUseBioAuth: () -> Unit,
    onDismiss: () -> Unit,
) {
    ChannelDialog(
        onDismiss,
        content = SuggestBioAuthComposables.SUGGEST_BIO_AUTH,
    ) {
        addButton(
            text = { Defaults.suggestBioAuth.dialog.texts.title.translate() },
            onClick = onDismiss,
        )
        addButton(
            text = { Defaults.suggestBioAuth.dialog.texts.message.translate() },
            type = ButtonType.Primary,
            color = ButtonColor.Blue,
        ) {
            onUseBioAuth()
            onDismiss()
        }
    }
}
