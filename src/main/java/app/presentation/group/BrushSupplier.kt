/*
 * Supplies a fixed two-colour linear gradient brush for use inside composable code.
 */
package app.presentation.group

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object BrushSupplier {
    @Composable
    fun buildBrush(): Brush {
        return Brush.linearGradient(listOf(Color(0xFF7368FF), Color(0xFFCF7BFF)))
    }
}
