/*
 * Renders one received answer as a column. Each entry is drawn by the composable for its kind,
 * with an optional copy button and a reference list at the bottom. The copy button only flips a
 * remembered flag. A LaunchedEffect keyed on that flag does the clipboard copy and the toast,
 * waits, and flips the flag back. That single flag therefore drives both the button icon and the
 * copy.
 */
package velvifen.composable.message

import androidx.compose.foundation.layout.Column
import app.icons.Squares
import app.icons.Check
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as buttonWithIcons
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import feature.velvifen.composable.VelviFenReferenceContents
import feature.velvifen.composable.VelviFenReferenceItem
import app.component.VerticalSpacer
import kotlinx.coroutines.delay
import app.ui.text.TranslationKeys as LocalizationStrings
import app.ui.text.resolveString
import app.velvifen.VelviFenMessage2.ReceivingMessage
import app.velvifen.VelviFenMessage2.ReceivingMessage.Content.Entry
import app.resources.ResourceIds
import app.ui.theme.BezierIcons
import app.util2.Clipboard

@Composable
internal fun VelviFenAnswerContent(
    content: ReceivingMessage.Content,
    canCopy: Boolean,
    onLinkClick: (String) -> Unit,
    onReferenceClick: (VelviFenReferenceItem) -> Unit,
    onToolClick: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 6.dp, vertical = 8.dp),
    ) {
        // The index counts every entry, not only tools. Tool results receive it together with the
        // message id, so the clicked tool is identified by its position among all entries.
        content.entry.forEachIndexed { index, entry ->
            when (entry) {
                is Entry.Text -> VelviFenAnswerTextMessage(
                    textEntry = entry,
                    onLinkClick = onLinkClick,
                )

                is Entry.Tool -> VelviFenToolResult(
                    entry = entry,
                    messageId = content.messageId,
                    entryIndex = index,
                    onClick = onToolClick,
                )

                is Entry.SearchByTool -> SearchByToolMessage(
                    searchByTool = entry.tool,
                )
            }
            // Spacers go only between entries. For example, three entries get two 12dp gaps, and
            // none follows the last one.
            if (index != content.entry.lastIndex) {
                VerticalSpacer(12.dp)
            }
        }
        if (canCopy) {
            val messageId = content.messageId
            // Keyed on messageId, so the flag starts again at false when this composable is given
            // a different message.
            var expanded by remember(messageId) { mutableStateOf(false) }
            val context = LocalContext.current
            // Copies the answer as plain text, then shows the check icon for a moment.
            LaunchedEffect(expanded) {
                // The effect also runs on first composition and whenever the flag returns to
                // false. Those runs do nothing.
                if (!expanded) return@LaunchedEffect
                // Text entries add their raw text as a line, while tool and search entries add
                // only an empty line. For example, Text "a", Tool, Text "b" builds "a\n\nb\n",
                // which trims to "a\n\nb". This local shadows the content parameter.
                val content = content.entry
                    .fold(StringBuilder()) { builder, entry ->
                        when (entry) {
                            is Entry.Text -> builder.appendLine(entry.rawText)
                            is Entry.Tool -> builder.appendLine()
                            is Entry.SearchByTool -> builder.appendLine()
                        }
                    }.toString()
                Clipboard.copyTextFromApp(content.trim())
                Toast.show(
                    context,
                    resolveString(LocalizationStrings.velviFen.copyDone.key, context),
                    Toast.ResourceIcon(ResourceIds.copyDone),
                )
                // Setting the flag back to false relaunches the effect, which then returns at
                // once. Clicking again while the flag is still true does not change the state, so
                // repeat clicks within these 2.5 seconds copy nothing.
                delay(2500)
                expanded = false
            }
            val icon = if (expanded) {
                BezierIcons.Check.imageVector
            } else {
                BezierIcons.Squares.imageVector
            }
            val painter = rememberVectorPainter(icon)
            // The click only sets the flag. All side effects happen in the effect above.
            buttonWithIcons(
                size = ButtonSize.S,
                type = ButtonType2.Tertiary,
                color = ButtonColor2.MonochromeLight,
                onClick = {
                    expanded = true
                },
                leadingIcon = painter,
            )
            VerticalSpacer(8.dp)
        }
        // With no references, nothing is drawn here and no extra space is added.
        if (content.references.isNotEmpty()) {
            VelviFenReferenceContents(
                items = content.references,
                onItemClick = onReferenceClick,
            )
        }
    }
}
