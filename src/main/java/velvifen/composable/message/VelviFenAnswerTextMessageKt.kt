/*
 * Renders a text entry from its raw text, parsed markdown node and link definitions, and passes
 * link taps on to the caller. Error entries also get a small secondary-colored notice below the
 * text, padded 8dp above and below.
 */
package velvifen.composable.message

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import feature.velvifen.composable.renderMarkdownContent
import app.component.VerticalSpacer
import app.ui.text.TranslationKeys as LocalizationStrings
import app.ui.text.translate
import app.velvifen.VelviFenMessage2.ReceivingMessage.Content.Entry
import app.ui.theme.BezierTheme

@Composable
internal fun VelviFenAnswerTextMessage(
    textEntry: Entry.Text,
    onLinkClick: (String) -> Unit,
) {
    renderMarkdownContent(
        textEntry.rawText,
        textEntry.markdownNode,
        textEntry.linkDefinitions,
        onLinkClick = onLinkClick,
    )
    // Entries that are not errors render only the markdown, with no spacing added.
    if (textEntry.isError) {
        VerticalSpacer(8.dp)
        Text(
            text = translate(LocalizationStrings.velviFen.errorNotice.key),
            color = BezierTheme.colors.textSecondary,
            fontSize = 12.sp,
        )
        VerticalSpacer(8.dp)
    }
}
