/*
 * Draws the overlay's sticky section header: it reads the header label from the shared string set,
 * translates it and shows it in a section label on the header background colour.
 */
package app.quavatix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

object StickyHeaderContent {
    @Composable
    fun renderStickyHeader(scope: LazyItemScope, index: Int) {
        val strings = Defaults.strings()
        val statusChipLabel = strings.workflowOverlay().header().label()
        val translatedLabel = statusChipLabel.translate()
        // The background comes before the paddings, so the coloured area also covers the 4dp top
        // and 10dp side insets.
        val modifier = Modifier.background(BezierTheme.colorsV3.headerBackground)
        val paddingTop = 4.dp
        val padding = 10.dp
        SectionLabel(
            text = translatedLabel,
            modifier = modifier
                .padding(top = paddingTop)
                .padding(horizontal = padding)
        )
    }
}
