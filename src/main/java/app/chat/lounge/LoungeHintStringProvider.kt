/*
 * Returns the same translated section subtitle as LoungeSubtitleStringProvider; it must be called
 * during composition.
 */
package app.chat.lounge

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object LoungeHintStringProvider {
    @Composable
    fun resolveLabel() = translate(Defaults.userChats().list().sections().subtitle())
}
