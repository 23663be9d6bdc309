/*
 * Shows the public-group welcome the same way, but passes message() itself to translate instead of
 * calling text() on it as the other group welcomes do.
 */
package app.group.view

import androidx.compose.runtime.Composable
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import chat.view.ChatWelcomeItem

@Composable
fun PublicGroupWelcomeItem(groupName: String) {
    ChatWelcomeItem(
        image = Drawables.PUBLIC_GROUP,
        title = groupName,
        description = translate(Defaults.instance.group().welcome().publicGroup().message()),
    )
}
