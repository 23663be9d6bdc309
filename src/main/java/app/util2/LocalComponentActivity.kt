/*
 * The activity that hosts a Compose screen, for screens that start other activities or read the
 * activity's view models. bezierThemeContent provides it for every BaseComposeActivity.
 */
package app.util2

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

val LocalComponentActivity = staticCompositionLocalOf<ComponentActivity> {
    error("No ComponentActivity provided")
}

object ActivityUtils {
    @Composable
    fun currentActivity(): ComponentActivity = LocalComponentActivity.current
}
