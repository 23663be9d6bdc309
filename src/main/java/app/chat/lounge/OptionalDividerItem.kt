/*
 * Draws a 16dp gap and then a translated footer section label, inset 10dp horizontally, but only
 * when showDivider is true; when it is false the item draws nothing.
 */
package app.chat.lounge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as SectionLabel3
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal class OptionalDividerItem(
    private val showDivider: Boolean
) {
    @Composable
    fun renderOptionalDivider(item: LazyItemScope) {
        // The spacer and the label both sit inside this check, so a false flag leaves the item
        // empty rather than half drawn.
        if (showDivider) {
            val dividerModifier = Modifier.height(16.dp)
            Spacer(dividerModifier)

            val labelModifier = Modifier.padding(horizontal = 10.dp)
            val labelText = translate(
                Defaults.sectionNotices.footer.label
            )
            SectionLabel3(
                text = labelText,
                modifier = labelModifier
            )
        }
    }
}
