/*
 * Renders the invalid-schema secondary message as text; it differs from the primary renderer only
 * in which message it reads.
 */
package app.userinfo.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object InvalidUserSchemaSecondaryLambda {
    @Composable
    fun render() {
        Text(text = Defaults.instance.userInfoTexts.invalidUserSchema().secondaryMessage().translate())
    }
}
