/*
 * Contract for one icon of the theme: the resource id of its drawable (styleId) and its vector
 * (typography), which screens read as imageVector, or as painter inside a composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

interface ThemeProvider {
    /** 스타일 ID 반환 */
    val styleId: Int

    val typography: ImageVector

    val imageVector: ImageVector
        get() = typography

    val painter: Painter
        @Composable get() = rememberVectorPainter(imageVector)
}
