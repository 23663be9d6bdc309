/*
 * Holds one fixed string and renders it as a plain Text composable.
 */
package presentation.meet.resolver

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class UnexpectedStateDialogContent(
    private val text: String
) {
    @Composable
    fun render() = Text(text)
}
