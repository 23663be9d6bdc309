/*
 * Supplies the translated dismiss label from the invalid-schema text group, used as the
 * invalid-schema dialog's first button title.
 */
package app.userinfo.dialog

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object InvalidUserSchemaTitleLambda {
    @Composable
    fun title(): String {
        return Defaults.instance.userInfoTexts.invalidUserSchema().buttons().dismissLabel().translate()
    }
}
