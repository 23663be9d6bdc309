/*
 * Contract for one icon of the theme: the resource id of its drawable (styleId) and its vector
 * (typography), which screens read as imageVector.
 */
package app.ui.theme

import androidx.compose.ui.graphics.vector.ImageVector

interface ThemeProvider {
    /** 스타일 ID 반환 */
    val styleId: Int

    val typography: ImageVector

    val imageVector: ImageVector
        get() = typography
}
