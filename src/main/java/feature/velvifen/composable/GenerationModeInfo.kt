package feature.velvifen.composable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon, tint, title and description of a generation mode.
 */
internal data class GenerationModeInfo(
    val icon: ImageVector,
    val iconTint: Color,
    val title: String,
    val description: String,
    val isEnabled: Boolean
)
