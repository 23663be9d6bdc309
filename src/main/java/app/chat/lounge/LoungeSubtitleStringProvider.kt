/*
 * Translates the subtitle of the user-chat list sections; it must be called during composition.
 */
package app.chat.lounge

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object LoungeSubtitleStringProvider {
    @Composable
    fun resolveLabel() = translate(Defaults.userChats().list().sections().subtitle())
}
