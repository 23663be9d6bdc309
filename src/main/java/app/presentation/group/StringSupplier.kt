/*
 * Resolves the translated text of the default label key inside composable code.
 */
package app.presentation.group

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object StringSupplier {
    @Composable
    fun resolveString(): String {
        return Defaults.defaultLabel.key.translate()
    }
}
