/*
 * Picks theme colors for Mobius input parts based on enabledState.current. When it is true, each
 * part uses an accent color; otherwise it falls back to a surface shade. The getters are
 * @Composable, so they can only be read during composition.
 */
package mobius.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

object MobiusColors {

    val border: Color
        @Composable
        get() = when (enabledState.current) {
            true -> BezierTheme.colorsV3.borderAccent
            false -> BezierTheme.colorsV3.surfaceDefault
        }

    val textInputBackground: Color
        @Composable
        get() = when (enabledState.current) {
            true -> BezierTheme.colorsV3.surfaceAccent
            false -> BezierTheme.colorsV3.surfaceTertiary
        }

    /**
     * This matches textInputBackground when enabled, but uses surfaceSecondary instead of
     * surfaceTertiary when disabled.
     */
    val customInputBackground: Color
        @Composable
        get() = when (enabledState.current) {
            true -> BezierTheme.colorsV3.surfaceAccent
            false -> BezierTheme.colorsV3.surfaceSecondary
        }

    /**
     * When disabled, this uses surfaceDefault, the same color border falls back to.
     */
    val commandBackground: Color
        @Composable
        get() = when (enabledState.current) {
            true -> BezierTheme.colorsV3.surfaceAccent
            false -> BezierTheme.colorsV3.surfaceDefault
        }
}
