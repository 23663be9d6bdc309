/*
 * Maps a filter chip's activation state to theme colors: activated chips use the accent background
 * and content colors, and deactivated chips use the neutral set. Each getter is @Composable
 * because it reads the current BezierTheme, so these properties can only be read during
 * composition.
 */
package search.filterchip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

enum class FilterChipActivation {
    ACTIVATED,
    DEACTIVATED;

    val backgroundColor: Color
        @Composable
        get() {
            return when (this) {
                ACTIVATED -> BezierTheme.getColorsV3().accentBackgroundColor()
                DEACTIVATED -> BezierTheme.getColorsV3().neutralBackgroundColor()
            }
        }

    val fontColor: Color
        @Composable
        get() {
            return when (this) {
                ACTIVATED -> BezierTheme.getColorsV3().accentContentColor()
                DEACTIVATED -> BezierTheme.getColorsV3().neutralContentColor()
            }
        }

    /**
     * The icon tint always equals the font color for the same state.
     */
    val iconTintColor: Color
        @Composable
        get() {
            return when (this) {
                ACTIVATED -> BezierTheme.getColorsV3().accentContentColor()
                DEACTIVATED -> BezierTheme.getColorsV3().neutralContentColor()
            }
        }
}
