/*
 * Shows the welcome item for a direct chat by passing a fixed image and translated title and
 * description strings to ChatWelcomeItem.
 */
package app.directchat.welcome

import androidx.compose.runtime.Composable
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import chat.view.ChatWelcomeItem

@Composable
fun DirectChatWelcomeItem() {
    ChatWelcomeItem(
        image = Drawables.welcomeDirect,
        title = Defaults.directChat().welcome().direct().title().translate(),
        description = Defaults.directChat().welcome().direct().description().text().translate(),
    )
}
