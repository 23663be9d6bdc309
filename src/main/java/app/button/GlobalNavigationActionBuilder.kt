/*
 * Describes navigation bar buttons as gradient-tinted icons, text labels or color-tinted icons,
 * each enabled by default with an onClick callback.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.presentation.group.BrushSupplier
import app.ui.theme.BezierTheme

interface GlobalNavigationActionBuilder {

    /**
     * The tint defaults to the app's two-colour gradient from BrushSupplier.
     */
    fun gradientButton(
        icon: ImageVector,
        tintBrush: @Composable () -> Brush = { BrushSupplier.buildBrush() },
        enabled: Boolean = true,
        onClick: () -> Unit,
    )

    fun button(
        text: @Composable () -> String,
        enabled: Boolean = true,
        onClick: () -> Unit,
    )

    /**
     * The tint defaults to the theme's icon tint, which is read only when the lambda is invoked
     * during composition.
     */
    fun button(
        icon: ImageVector,
        tintColor: @Composable () -> Color = { BezierTheme.colors.iconTint },
        enabled: Boolean = true,
        onClick: () -> Unit,
    )

    /**
     * An icon button in the theme's icon tint that carries a badge dot at its top end.
     */
    fun badgedIconButton(
        icon: ImageVector,
        badge: @Composable () -> Unit,
        enabled: Boolean = true,
        onClick: () -> Unit,
    )
}
