/*
 * Renders the invalid-schema primary message as text, read from the shared defaults and translated
 * during composition.
 */
package app.userinfo.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object InvalidUserSchemaPrimaryLambda {
    @Composable
    fun render() {
        Text(text = Defaults.instance.userInfoTexts.invalidUserSchema().primaryMessage().translate())
    }
}
