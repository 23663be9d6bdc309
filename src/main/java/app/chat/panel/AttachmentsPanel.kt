/*
 * Shows one card-style section holding a single list item with a page icon and the translated
 * attachments title; tapping the item calls onClick.
 */
package app.chat.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import app.icons.Page
import app.tag.IconActionListItem
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType as SectionGroupStyle
import app.ui.theme.ThemeDefaults
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun AttachmentsPanel(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionGroup(modifier = modifier.fillMaxWidth(), type = SectionGroupStyle.Card) {
        // Built from a fresh Modifier, so the caller's modifier only styles the outer group and
        // only the list item responds to taps.
        val finalModifier = Modifier.clickable { onClick() }
        IconActionListItem(
            title = Defaults.attachments.panel.title.translate(),
            modifier = finalModifier,
            icon = rememberVectorPainter(ThemeDefaults.Page.imageVector),
        )
    }
}
