/*
 * Draws a centered, full-width toggle button for a lazy list item that flips the shared expanded
 * flag of the opened list. The label is picked from the current state on each composition. A click
 * writes the negation back through setOpenedListExpanded, so whoever holds the same MutableState
 * sees the change and recomposes.
 */
package app.chat.lounge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal class ExpandableSectionItem(
    private val expanded: MutableState<Boolean>
) {
    @Composable
    fun renderContent(item: LazyItemScope) {
        val buttonModifier = Modifier.fillMaxWidth().padding(top = 4.dp)
        // When isOpenedListExpanded reports true the label is the collapse text, and otherwise the
        // expand text, so it names the action a click will take.
        val buttonText = if (isOpenedListExpanded(expanded)) {
            translate(Defaults.listToggle.labels.collapse)
        } else {
            translate(Defaults.listToggle.labels.expand)
        }
        Box(
            modifier = buttonModifier,
            contentAlignment = Alignment.Center
        ) {
            Button2(
                size = ButtonSize.XS,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeLight,
                onClick = { toggleExpanded(expanded) },
                text = buttonText
            )
        }
    }

    /**
     * Reads and then writes through the same accessor pair, so each click inverts whatever
     * isOpenedListExpanded currently reports.
     */
    private fun toggleExpanded(state: MutableState<Boolean>) {
        setOpenedListExpanded(state, !isOpenedListExpanded(state))
    }
}
