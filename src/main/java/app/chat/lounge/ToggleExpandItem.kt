/*
 * Draws a centered, full-width extra-small button whose label shows whether a section is expanded,
 * and flips that flag on tap. The flag is a MutableState owned by the caller, so flipping it
 * recomposes this label and anything else the caller renders from the same state.
 */
package app.chat.lounge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as button
import app.ui.text.TranslationKeys
import app.ui.text.translate

class ToggleExpandItem(private val expanded: MutableState<Boolean>) {

    private fun toggleExpanded(expanded: MutableState<Boolean>) {
        expanded.value = !expanded.value
    }

    @Composable
    fun renderToggleItem() {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
        Box(modifier, contentAlignment = Alignment.Center) {
            // Reading expanded.value here subscribes this Box content to the state, so the label
            // switches between the expanded and collapsed texts after each tap.
            val text =
                if (expanded.value) translate(TranslationKeys.expandToggle.labels.expanded)
                else translate(TranslationKeys.expandToggle.labels.collapsed)
            button(
                size = ButtonSize.XS,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeLight,
                onClick = { toggleExpanded(expanded) },
                text = text
            )
        }
    }
}
