/*
 * Supplies the translated retry button label, resolved during composition.
 */
package attachment.preview

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal val RetryLabel: @Composable () -> String = { translate(Defaults.buttons.retry) }
