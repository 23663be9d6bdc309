/*
 * Supplies the two fixed composable text slots that LeaveChatDialog hands to ChannelDialog, built
 * once in an object so every render reuses the same lambda instances.
 */
package feature.chat.leave

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object LeaveChatDialogLambdas {
    val confirmButtonLambda: @Composable () -> Unit = {
        Text(text = translate(Defaults.chatTexts.leaveChat))
    }

    val dismissButtonLambda: @Composable () -> Unit = {
        Text(text = translate(Defaults.chatTexts.leaveChat.description))
    }
}
