/*
 * Resolves a TextSpec2 to display text: Idle text passes through unchanged, and ChatTarget looks
 * up its key's string resource during composition.
 */
package app.util2

import androidx.compose.runtime.Composable
import common.TextSpec2

@Composable
fun TextSpec2.translate(): String {
    return when (val textSpec = this) {
        is TextSpec2.Idle -> {
            textSpec.text
        }
        is TextSpec2.ChatTarget -> {
            textSpec.target.translate()
        }
    }
}
