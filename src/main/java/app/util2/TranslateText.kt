/*
 * Resolves a TextSpec2 to display text: Idle text passes through unchanged, and ChatTarget looks
 * up its key's string resource during composition.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun TextSpec2.translate(): String {
    return when (val textSpec = this) {
        is TextSpec2.Idle -> {
            textSpec.text
        }
        is TextSpec2.ChatTarget -> {
            stringResource(textSpec.target.key)
        }
    }
}
