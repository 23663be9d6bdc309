/*
 * Holds one composable lambda that draws a fixed-size voice-wave icon, tinted from the current
 * theme's V3 colors and given no content description.
 */
package app.dalveza

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons.VoiceWave
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.unit.Dimens

/**
 * Keeps a single shared lambda instance, which DalveZaComposables wraps for reuse.
 */
internal object DalveZaScreenLambda {

    // Draws the 24dp voice-wave icon; the size argument is not used.
    val instance: @Composable (Dimens) -> Unit = { _: Dimens ->
        Icon(
            imageVector = ThemeDefaults.VoiceWave.imageVector,
            contentDescription = null,
            modifier = Modifier.size(Dimens(24f)),
            tint = BezierTheme.getColorsV3().iconTint,
        )
    }
}
