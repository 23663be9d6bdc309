/*
 * Shows the user's own chat message as a full-width column whose parts all sit at the right edge.
 * Attachments come first, followed by a gap, and then each content item in list order. Text items
 * become rounded bubbles, and tool-use items are drawn by VelviFenMyToolUse. Clicks are not handled
 * here; they go up through the two callbacks.
 */
package velvifen.composable.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.messages.MessageAttachmentContent
import app.velvifen.VelviFenMessage2
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.VelviFenToolUse
import io.channel.desk.android.domain.model.RemoteAttachment

@Composable
fun VelviFenMyMessage(
    message: VelviFenMessage2.My,
    onAttachmentClick: (RemoteAttachment) -> Unit,
    onClickToolUse: (VelviFenToolUse) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val attachments = message.attachment
        // The attachment block and its 12dp spacer appear only together, so a text-only message
        // starts with no top gap.
        if (attachments.isNotEmpty()) {
            // The attachment area is capped at 246dp tall, however many attachments there are.
            MessageAttachmentContent(
                modifier = Modifier
                    .align(Alignment.End)
                    .heightIn(
                        max = 246.dp
                    ),
                originFiles = attachments,
                onAttachmentClick = onAttachmentClick
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Items are stacked in list order with no spacing between them, so consecutive bubbles
        // touch.
        message.content.forEach { content ->
            when (content) {
                is VelviFenMessage2.My.MessageContent.Text -> {
                    // An empty string draws nothing at all, rather than an empty coloured bubble.
                    if (content.text.isNotEmpty())
                        // The background is applied before the padding, so the 14/10dp inset falls
                        // inside the coloured shape. The bubble cannot grow past 246dp tall.
                        Text(
                            modifier = Modifier
                                .align(Alignment.End)
                                .heightIn(max = 246.dp)
                                .background(
                                    color = BezierTheme.colors.myMessageBackground,
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .padding(
                                    horizontal = 14.dp,
                                    vertical = 10.dp
                                ),
                            text = content.text,
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp
                        )
                }
                is VelviFenMessage2.My.MessageContent.ToolUse -> {
                    val toolUse = content.toolUse
                    // End alignment is passed in as a modifier because align is only available
                    // inside this Column's scope.
                    VelviFenMyToolUse(
                        use = toolUse,
                        onClick = onClickToolUse,
                        modifier = Modifier.align(Alignment.End)
                    )
                }
            }
        }
    }
}
