/*
 * Renders the intro subtitle row: the translated intro subtitle string in 13sp text in the
 * secondary text colour.
 */
package app.quavatix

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

object SubtitleItemContent {
    @Composable
    fun renderSubtitleItem(scope: LazyItemScope) {
        val strings = Defaults.strings()
        val htmlSubtitle = strings.workflowOverlay().intro().message().subtitle()
        val workflowPath = htmlSubtitle.translate()
        // No width modifier is set, unlike the title row, so the text keeps only the width its
        // content and the padding need.
        val modifier = Modifier
        val start = 14.dp
        // The top gap is 4dp, against the title row's 12dp, and 13dp at the bottom is the only
        // bottom inset of the two intro rows.
        val top = 4.dp
        val end = 14.dp
        val bottom = 13.dp
        Text(
            text = workflowPath,
            modifier = modifier.padding(start = start, top = top, end = end, bottom = bottom),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 13.sp
        )
    }
}
