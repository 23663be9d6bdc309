/*
 * Supplies the failure dialog's button title, which is the common translated dismiss label rather
 * than a dialog-specific string.
 */
package app.userinfo.dialog

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object FailCreatingNewUserChatTitleLambda {
    @Composable
    fun title(): String {
        return Defaults.instance.commonTexts.dialogDismissLabel().translate()
    }
}
