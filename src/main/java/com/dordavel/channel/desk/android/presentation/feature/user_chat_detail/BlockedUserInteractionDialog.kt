/*
 * Shows a one-button dialog when an action on a blocked user fails; the button and any dismiss
 * request both call onClose, the controller's close callback.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun BlockedUserInteractionDialog(
    onClose: () -> Unit
) = ChannelDialog(
    message = { Text(text = Defaults.userChatBanner.notice.blockedRecipient.translate()) },
    onDismissRequest = onClose,
    buttons = {
        addButton(
            text = { Defaults.commonTexts.dialogDismissLabel().translate() },
            onClick = onClose
        )
    }
)
