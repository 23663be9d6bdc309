/*
 * Colour presets for a progress bar, each with a numeric id and three colours taken from the
 * theme. The getters are composable, so they read the current theme on every access and work only
 * inside composition.
 */
package io.channel.bezier.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

enum class ProgressBarColor(val colorId: Int) {
    Green(0),
    GreenAlt(1),
    Grey(2);

    val backgroundColor: Color
        @Composable
        get() = when (this) {
            Green -> BezierTheme.getColors().primary
            GreenAlt -> BezierTheme.getColors().secondary
            Grey -> BezierTheme.getColors().primary
        }

    val endColor: Color
        @Composable
        get() = when (this) {
            Green -> BezierTheme.getColorsV3().brush
            GreenAlt -> BezierTheme.getColorsV3().brush
            Grey -> BezierTheme.getColors().background
        }

    val startColor: Color
        @Composable
        get() = when (this) {
            Green -> BezierTheme.getColors().onPrimary
            GreenAlt -> BezierTheme.getColors().onPrimary
            Grey -> BezierTheme.getColors().primary
        }

    companion object {
        /**
         * Linear search over the entries; an id with no preset, such as 3, returns null.
         */
        fun fromId(id: Int): ProgressBarColor? = entries.find { it.colorId == id }
    }
}
