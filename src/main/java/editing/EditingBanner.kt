/*
 * The bar above the composer while a message is being edited: the edit icon, the edit mode label
 * and the first line of the message's text, and a close icon that leaves edit mode.
 */
package editing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.input.MessageContent2
import app.icons.Cancel
import app.icons.Edit
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.model.ir.visitor.plainText

@Composable
fun EditingBanner(
    param: MessageContent2.TextContent,
    messageId: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // The end padding is 4dp because the close icon's own 8dp padding adds to it, so its drawn
    // glyph sits 12dp from the edge, the same as the edit icon's 12dp start.
    Row(
        modifier = modifier
            .background(BezierTheme.colors.surface)
            .padding(start = 12.dp, top = 6.dp, bottom = 6.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = BezierIcons.Edit.imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colors.blue,
        )
        // weight(1f) gives this column all the width the two icons leave. A long line then
        // ellipsizes instead of pushing the close icon off the row.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(
                translate(Defaults.messageEdit.mode),
                color = BezierTheme.colors.blue,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            // A message with no text (only files or buttons) shows the label alone.
            val text = param.irNode?.plainText('-')?.lineSequence()?.firstOrNull().orEmpty()
            if (text.isNotEmpty()) {
                // Only the first line of the plain text is used, with '-' given to plainText, and
                // maxLines = 1 with an ellipsis cuts that line further when it is wide.
                Text(
                    text,
                    color = BezierTheme.colors.subtext,
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The order is size, then clickable, then padding: the whole 36dp box takes taps, while
        // the drawn icon is 20dp, since 36 minus 2 × 8 is 20.
        Icon(
            imageVector = BezierIcons.Cancel.imageVector,
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clickable(onClick = onClose)
                .padding(8.dp),
            tint = BezierTheme.colors.subtext,
        )
    }
}
