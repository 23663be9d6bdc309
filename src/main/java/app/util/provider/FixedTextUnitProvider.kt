/*
 * Provides a wrapper for content whose text sizes must stay fixed whatever the user's font
 * settings.
 */
package app.util.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

// Keeps the current density but pins the font scale, so text ignores the system font size.
@Composable
fun WithFixedTextUnit(content: @Composable() () -> Unit) {
    val density = LocalDensity.current
    // Only fontScale is replaced; the density value is copied, so dp sizes inside content stay
    // unchanged.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = density.density,
            fontScale = 1f
        )
    ) {
        content()
    }
}
