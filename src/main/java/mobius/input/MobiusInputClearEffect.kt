/*
 * Calls b on the optional editor; when the editor is null the call does nothing.
 */
package mobius.input

import androidx.compose.ui.platform.v2_2
import kotlinx.coroutines.CoroutineScope

internal class MobiusInputClearEffect(
    private val editor: v2_2?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        editor?.b()
    }
}
