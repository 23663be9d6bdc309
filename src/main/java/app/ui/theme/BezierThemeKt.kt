/*
 * Provides the app's Compose theme by choosing two colour sets and a ripple style from a dark-mode
 * flag. It hands them to content through composition locals. Components then read them through
 * BezierTheme.getColors and getColorsV3, which resolve LocalColors and LocalColorsV3.
 */
package app.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme2.ColorScheme
import app.theme2.ColorSwatchSource
import app.theme2.ColorSwatchSourceDark
import app.theme2.ColorSwatchSourceLight
import app.theme2.darkColorScheme
import app.theme2.lightColorScheme

/**
 * A static local, so a new value recomposes everything under the provider. Outside any provider it
 * falls back to defaultColors.
 */
val LocalColors = staticCompositionLocalOf { defaultColors() }

val LocalColorsV3 = staticCompositionLocalOf { defaultColorsV3() }

/**
 * Leaving out darkTheme reads BezierTheme's MutableState, so setDarkMode recomposes this theme
 * with the other colour sets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BezierTheme(
    darkTheme: Boolean = BezierTheme.isDarkMode(),
    content: @Composable () -> Unit
) {
    // Keyed on darkTheme, so both colour sets are rebuilt only when the flag flips.
    val colorSchemeSet = remember(darkTheme) {
        if (darkTheme) darkColorScheme()
        else lightColorScheme()
    }
    val colorsV32 = remember(darkTheme) {
        if (darkTheme) ColorSwatchSourceDark()
        else ColorSwatchSourceLight()
    }

    // This is recomputed on each recomposition, but rippleTheme below is keyed on it, so the
    // configuration is rebuilt only when the colour changes.
    val rippleColor =
        if (darkTheme) colorsV32.iconTint
        else Color(colorsV32.Swatch59)
    val rippleTheme = remember(darkTheme, rippleColor) {
        // The alphas follow RippleAlpha's order of dragged, focused, hovered and pressed, all
        // tinted with rippleColor.
        RippleConfiguration(
            color = rippleColor,
            rippleAlpha = RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f)
        )
    }

    // ripple() reads LocalRippleConfiguration, so the colour and alphas above apply to every
    // default indication inside content.
    CompositionLocalProvider(
        LocalColors provides colorSchemeSet,
        LocalColorsV3 provides colorsV32,
        LocalIndication provides ripple(),
        LocalRippleConfiguration provides rippleTheme
    ) {
        content()
    }
}

/**
 * Used only when no BezierTheme provider sits above the reader.
 */
private fun defaultColors(): ColorScheme = darkColorScheme()

private fun defaultColorsV3(): ColorSwatchSource = ColorSwatchSourceDark()
