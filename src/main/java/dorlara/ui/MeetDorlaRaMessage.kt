/*
 * Draws one chat text message as a row: an avatar, then a column holding a bold name beside a
 * smaller timestamp, with the message body underneath. renderInstantMeetMessage pulls the avatar
 * URL, name, timestamp and plain text out of a MessageItem2.Text and passes them as plain values
 * to renderMessage. Because renderMessage takes only ready-made values, it can be reused for any
 * message source.
 */
package dorlara.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dormedex.MessageItem2
import app.util2.TimeUtils2
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import coil.compose.rememberAsyncImagePainter as coilPainter
import app.ui.theme.BezierTheme as MeetTheme
import io.channel.bezier.component.Avatar

@Composable
fun renderMessage(
        modifier: Modifier = Modifier,
        avatarPainter: Painter,
        name: String,
        time: String,
        messageContent: String) {
    // The caller's modifier comes first and the padding is added to it; the 5dp top and 3dp bottom
    // padding set the vertical gap between stacked messages.
    Row(modifier = modifier.padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 3.dp)) {
        HorizontalSpacer(9.dp)
        Avatar(painter = avatarPainter, size = Avatar.AvatarSize.Size42)
        HorizontalSpacer(9.dp)
        Column(modifier = Modifier) {
            // Centering aligns the 11sp time with the taller 13sp name, so they share one visual
            // line.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = name,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    color = MeetTheme.colors.primary)
                HorizontalSpacer(6.dp)
                Text(
                    text = time,
                    fontSize = 11.sp,
                    color = MeetTheme.colors.secondary)
            }
            VerticalSpacer(2.dp)
            // The outer row has no end padding, so this 6dp keeps wrapped body text off the right
            // edge.
            Text(
                text = messageContent,
                modifier = Modifier.padding(end = 6.dp),
                fontSize = 16.sp,
                color = MeetTheme.colors.primary)
        }
    }
}

@Composable
internal fun renderInstantMeetMessage(instantMeetMessage: MessageItem2.Text, modifier: Modifier = Modifier) {
    // The painter is obtained during composition from the URL, and renderMessage draws it at
    // avatar size 42.
    val avatarPainter = coilPainter(instantMeetMessage.avatarUrl)
    val name = instantMeetMessage.name
    // The raw timestamp is turned into display text here, so renderMessage only ever receives a
    // preformatted string.
    val time = TimeUtils2.formatTime(instantMeetMessage.timeStamp)
    val messageContent = instantMeetMessage.plainText
    // fillMaxWidth is appended to the caller's modifier, so every message row spans the full
    // available width.
    renderMessage(
        modifier = modifier.fillMaxWidth(),
        avatarPainter = avatarPainter,
        name = name,
        time = time,
        messageContent = messageContent)
}
