/*
 * The receiver of a navigation bar's title slot: single-line texts, and Title, the bar's own
 * title text in the style renderNavigation gives its content (bold 18sp in the theme's text colour).
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.text.SingleLineTextScope
import app.compose.text.SingleLineTextScopeInstance

interface GlobalNavigationScope : SingleLineTextScope {
    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
    )
}

internal object GlobalNavigationScopeInstance :
    GlobalNavigationScope, SingleLineTextScope by SingleLineTextScopeInstance {
    @Composable
    override fun Title(text: String, modifier: Modifier, color: Color) {
        Text(text = text, modifier = modifier, color = color)
    }
}
