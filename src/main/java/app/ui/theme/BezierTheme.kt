/*
 * Keeps an app-wide dark-mode flag in Compose state and gives composables access to the colour
 * sets currently provided.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import app.theme2.ColorScheme
import app.theme2.ColorSwatchSource

object BezierTheme {

    /**
     * 다크 모드 상태 (기본값: false → 라이트)
     */
    private val darkModeState: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    fun getColors(): ColorScheme = LocalColors.current

    @Composable
    fun getColorsV3(): ColorSwatchSource = LocalColorsV3.current

    /**
     * The same sets as getColors and getColorsV3, for callers that read them as properties.
     */
    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        @JvmName("currentColors")
        get() = LocalColors.current

    val colorsV3: ColorSwatchSource
        @Composable
        @ReadOnlyComposable
        @JvmName("currentColorsV3")
        get() = LocalColorsV3.current

    /**
     * Reading this during composition subscribes the caller, so a later setDarkMode call triggers
     * recomposition there.
     */
    fun isDarkMode(): Boolean = darkModeState.value

    fun setDarkMode(isDark: Boolean) {
        darkModeState.value = isDark
    }
}
