/*
 * Shows the welcome item for a chat with oneself, with the user's name formatted into its
 * translated description.
 */
package app.directchat.welcome

import androidx.compose.runtime.Composable
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import chat.view.ChatWelcomeItem
import io.channel.desk.android.domain.model.ir.escape

@Composable
fun SelfDirectChatWelcomeItem(userNameInternal: String?) {

    // A null name falls back to the translated default name; otherwise the name goes through
    // escape() before format() inserts it into the description.
    val userNameInternal = userNameInternal?.escape() ?: Defaults.defaultUserName.translate()

    ChatWelcomeItem(
        image = Drawables.welcomeSelf,
        title = Defaults.directChat().welcome().self().title().translate(),
        description = Defaults.directChat().welcome().self().description().translate().format(userNameInternal),
    )

}
