/*
 * The quote of a reply's root message, drawn above the reply: a bar on the start side and one line
 * that tells what the root message held. Removed messages say who removed them, in the same order
 * as a removed message's own notice; files show the first file's name, with the number of further
 * files; text shows the root message's text. A tap goes to onClick.
 */
package app.chat.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme as Theme

@Composable
fun MessageReplyContent(rootMessage: RootMessageInfo, onClick: () -> Unit) {
    val text = when (rootMessage) {
        is RemovedMessageInfo -> when {
            rootMessage.removedUserMessageByManager -> Strings.chat.message.removed.byManager.translate()
            rootMessage.removedByNonWriter -> Strings.common.removedMessage.byNonWriter.translate()
            else -> Strings.common.removedMessage.byWriter.translate()
        }
        // Three files named a.png, b.png and c.png read "a.png +2".
        is MessageReplyContentFileData ->
            if (rootMessage.fileCount > 1) "${rootMessage.filename} +${rootMessage.fileCount - 1}" else rootMessage.filename
        is MessageReplyContentTextData -> rootMessage.rootMessageText
        else -> ""
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            Modifier
                .width(2.dp)
                .fillMaxHeight()
                .background(Theme.colors.border)
        )
        Text(
            text,
            color = Theme.colors.textSecondary,
            fontSize = 14.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
