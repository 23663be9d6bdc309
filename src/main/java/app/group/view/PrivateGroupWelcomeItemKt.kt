/*
 * Shows the private-group welcome through ChatWelcomeItem with the private-group
 * image, the group name as title and a translated message, and no footer.
 */
package app.group.view

import androidx.compose.runtime.Composable
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import chat.view.ChatWelcomeItem

@Composable
fun PrivateGroupWelcomeItem(groupName: String) {
    ChatWelcomeItem(
        image = Drawables.PRIVATE_GROUP,
        title = groupName,
        description = translate(Defaults.instance.group().welcome().privateGroup().message().text()),
    )
}
