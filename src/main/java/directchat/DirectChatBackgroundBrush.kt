/*
 * Supplies a composable linear gradient brush between two fixed colors, using linearGradient's
 * default start and end offsets.
 */
package directchat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object DirectChatBackgroundBrush {
    @Composable
    fun createBrush(): Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF7368FF),
            Color(0xFFCF7BFF),
        )
    )
}
