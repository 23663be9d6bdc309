/*
 * Hides the software keyboard through the optional controller; when it is null the call does
 * nothing.
 */
package mobius.input

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal class MobiusInputClearEffect(
    private val editor: SoftwareKeyboardController?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        editor?.hide()
    }
}
