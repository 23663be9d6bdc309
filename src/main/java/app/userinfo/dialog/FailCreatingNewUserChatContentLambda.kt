/*
 * Renders the chat-creation failure message as text, translating the shared default string each
 * time it is composed.
 */
package app.userinfo.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object FailCreatingNewUserChatContentLambda {
    @Composable
    fun render() {
        Text(text = Defaults.instance.failCreatingUserChatMessage.translate())
    }
}
