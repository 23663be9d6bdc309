/*
 * Sets whether the status and navigation bars draw dark icons (light = true, for light content
 * behind them) or light icons, on the window of the activity showing this composition. It runs
 * after every successful composition, so a changed flag takes effect on the next frame.
 */
package app.ui.systembar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.extensions.findActivity

@Composable
fun SystemBarsAppearance(light: Boolean) {
    val view = LocalView.current
    SideEffect {
        val window = view.context.findActivity()?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }
}
