/*
 * Renders the overlay's title row, a translated intro title string shown as 14sp text in the
 * primary text colour, inset 14dp on each side and 12dp from the top.
 */
package app.quavatix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import androidx.compose.ui.text.font.FontWeight

object TitleItemContent {
    @Composable
    fun renderTitleItem(scope: LazyItemScope) {
        val strings = Defaults.strings()
        val htmlTitle = strings.workflowOverlay().intro().message().title()
        val userDisplayName = htmlTitle.translate()
        // fillMaxWidth comes before padding, so the row spans the whole width and the 14dp insets
        // only narrow the text area inside it.
        val modifier = Modifier.fillMaxWidth()
        val start = 14.dp
        val top = 12.dp
        val end = 14.dp
        Text(
            text = userDisplayName,
            modifier = modifier.padding(
                start = start,
                top = top,
                end = end
            ),
            fontWeight = FontWeight.Bold,
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 14.sp
        )
    }
}
