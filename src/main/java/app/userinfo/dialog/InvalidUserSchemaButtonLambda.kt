/*
 * Supplies the translated update label from the invalid-schema text group, shown on the
 * invalid-schema dialog's blue primary button.
 */
package app.userinfo.dialog

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object InvalidUserSchemaButtonLambda {
    @Composable
    fun buttonLabel(): String {
        return Defaults.instance.userInfoTexts.invalidUserSchema().buttons().updateLabel().translate()
    }
}
