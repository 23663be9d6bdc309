/*
 * Records each builder call as one navigation item appended to a list, so items keep the order in
 * which the buttons were declared. Nothing is drawn here; the composable lambdas are stored
 * unevaluated for later composition.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class NavigationActionCollector : GlobalNavigationActionBuilder {
    private val mutableActions = mutableListOf<NavigationItem>()
    /**
     * This is a read-only view of the same list, not a copy, so it also shows items added later.
     */
    val actions: List<NavigationItem> = mutableActions

    /**
     * Overrides inherit the interface's default arguments, and Kotlin forbids restating them here.
     */
    override fun gradientButton(
        icon: ImageVector,
        tintBrush: @Composable () -> Brush,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        mutableActions += GradientIconButtonInfo(
            icon = icon,
            tintBrush = tintBrush,
            enabled = enabled,
            onClick = onClick,
        )
    }

    override fun button(
        text: @Composable () -> String,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        mutableActions += TextButtonInfo(
            text = text,
            enabled = enabled,
            onClick = onClick,
        )
    }

    override fun button(
        icon: ImageVector,
        tintColor: @Composable () -> Color,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        mutableActions += IconButtonInfo(
            icon = icon,
            tintColor = tintColor,
            enabled = enabled,
            onClick = onClick,
        )
    }

    override fun badgedIconButton(
        icon: ImageVector,
        badge: @Composable () -> Unit,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        mutableActions += BadgedIconButtonInfo(
            icon = icon,
            badge = badge,
            enabled = enabled,
            onClick = onClick,
        )
    }
}
